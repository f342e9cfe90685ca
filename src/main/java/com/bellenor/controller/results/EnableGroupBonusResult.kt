/*
 * Result holding a non-supporter count and an optional group summary that can be set after
 * construction.
 */
package com.bellenor.controller.results

import com.bellenor.model.entities.GroupSummary

data class EnableGroupBonusResult(
    val nonSupportersCount: Int,
    var group: GroupSummary? = null
)
