/*
 * Wraps a main group and its subgroups as one summary row, usually built from a MainGroupSummary
 * through from(). The name and image come from the group, and the caption is always the empty
 * string.
 */
package com.bellenor.sdk.ui.model

import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.Subgroup
import kotlin.LazyThreadSafetyMode

data class UiMainGroupSummaryItem(
    override val group: Group,
    val subgroups: List<Subgroup>,
) : UiGroupSummaryItem() {
    /**
     * Null rather than an empty list when there are no subgroups. It is computed once on first
     * read, without locking, so it should be read from a single thread.
     */
    val subgroupColors: List<Int>? by lazy(LazyThreadSafetyMode.NONE) {
        subgroups.takeIf { it.isNotEmpty() }?.map { it.color }
    }

    override val name: String
        get() = group.name

    override val imageUrl: String?
        get() = group.imageUrl

    override val caption: String
        get() = ""

    companion object {
        fun from(summary: MainGroupSummary): UiMainGroupSummaryItem {
            return UiMainGroupSummaryItem(
                group = summary.group,
                subgroups = summary.subgroups,
            )
        }
    }
}
