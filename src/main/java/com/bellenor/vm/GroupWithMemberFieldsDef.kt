/*
 * Pairs a group summary with its member field definitions; either may be null.
 */
package com.bellenor.vm

import com.bellenor.model.entities.GroupSummary
import com.bellenor.model.entities.MemberFieldsDef

data class GroupWithMemberFieldsDef(
    val group: GroupSummary?,
    val fieldsDef: MemberFieldsDef?
)
