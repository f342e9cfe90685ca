/*
 * Holds the group summary, membership and field definitions used to edit member values, each
 * nullable.
 */
package com.bellenor.vm

import com.bellenor.model.entities.GroupSummary
import com.bellenor.model.entities.MemberFieldsDef
import com.bellenor.model.entities.Membership

data class EditMemberFieldValueData(
    val group: GroupSummary?,
    val membership: Membership?,
    val fieldsDef: MemberFieldsDef?
)
