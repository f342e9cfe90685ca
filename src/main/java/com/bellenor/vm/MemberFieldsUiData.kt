/*
 * Pairs a group summary with its member field definitions, which may be null.
 */
package com.bellenor.vm

import com.bellenor.model.entities.GroupSummary
import com.bellenor.model.entities.MemberFieldDef

data class MemberFieldsUiData(
        val groupSummary: GroupSummary,
        val memberFields: List<MemberFieldDef>?
)
