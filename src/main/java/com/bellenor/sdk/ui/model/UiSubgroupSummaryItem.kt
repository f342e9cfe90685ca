/*
 * Adapts a domain subgroup and its parent group into a summary list item. The caption shows the
 * group's name, while name, color and image come from the subgroup and are read again on each
 * access.
 */
package com.bellenor.sdk.ui.model

import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.group.SubgroupSummary

data class UiSubgroupSummaryItem(
    override val group: Group,
    val subgroup: Subgroup,
) : UiGroupSummaryItem() {
    override val caption: String
        get() = group.name
    override val name: String
        get() = subgroup.name
    val color: Int
        get() = subgroup.color
    override val imageUrl: String?
        get() = subgroup.imageUrl

    companion object {
        /**
         * Copies the summary's group and subgroup across unchanged.
         */
        fun from(summary: SubgroupSummary): UiSubgroupSummaryItem =
            UiSubgroupSummaryItem(
                group = summary.group,
                subgroup = summary.subgroup,
            )
    }
}
