/*
 * Splits group summaries into a favorites list and an others list for display.
 * filterAndGroupingGroups folds the input through addToGroupLists, which routes each entry by its
 * favorite flag to one of two mappers. Each mapper returns null for entries that should not be
 * shown, so either list can be shorter than the input. Input order is kept in both lists, and an
 * empty input gives two empty lists.
 */
package com.bellenor.sdk.ui.viewmodel.group

import androidx.lifecycle.ViewModel

import com.bellenor.sdk.domain.model.group.GroupSummaryWithFavorite
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.SubgroupSummary
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import com.bellenor.sdk.ui.model.UiMainGroupSummaryItem
import com.bellenor.sdk.ui.model.UiSubgroupSummaryItem


open class BaseGroupListViewModel : ViewModel() {

    /**
     * For example, a favorite visible main group A, a non-favorite subgroup B and a non-favorite
     * visible main group C give ([A], [C]); B is dropped because the others list holds only main
     * groups.
     */
    fun filterAndGroupingGroups(
        summaryWithFavorites: List<GroupSummaryWithFavorite>
    ): Pair<List<UiGroupSummaryItem>, List<UiMainGroupSummaryItem>> =
        summaryWithFavorites.fold(
            Pair(
                ArrayList<UiGroupSummaryItem>(),
                ArrayList<UiMainGroupSummaryItem>()
            )
        ) { acc, groupWithFavorites ->
            groupWithFavorites.addToGroupLists(acc.first, acc.second)
            // Returning the same accumulator lets both ArrayLists be filled in place across the
            // whole fold.
            acc
        }.run { Pair(first, second) }
}

internal fun GroupSummaryWithFavorite.addToGroupLists(
    favoritesList: MutableList<UiGroupSummaryItem>,
    othersList: MutableList<UiMainGroupSummaryItem>
) {
    // Favorites may hold main groups or subgroups, while the others list takes only main groups.
    if (isFavorite) {
        toFavoriteItemOrNull()?.let(favoritesList::add)
    } else {
        toOtherItemOrNull()?.let(othersList::add)
    }
}

private fun GroupSummaryWithFavorite.toFavoriteItemOrNull(): UiGroupSummaryItem? {
    // Repeats the caller's check, so a non-favorite passed here gives null instead of an item.
    if (!isFavorite) return null
    return when (val groupData = summary) {
        is MainGroupSummary -> {
            // A favorite main group is kept only if it is visible, and a favorite subgroup only if
            // it is joined.
            val group = groupData.takeIf { it.group.isVisible }
            group?.let { UiMainGroupSummaryItem.from(it) }
        }
        is SubgroupSummary -> {
            val subgroup = groupData.takeIf { it.subgroup.isJoined }
            subgroup?.let { UiSubgroupSummaryItem.from(it) }
        }
    }
}

private fun GroupSummaryWithFavorite.toOtherItemOrNull(): UiMainGroupSummaryItem? {
    // Guard that mirrors the one in toFavoriteItemOrNull, so a favorite never lands in the others
    // list.
    if (isFavorite) return null
    // Only visible main groups are listed among the others; subgroups are skipped.
    val group = (summary as? MainGroupSummary)?.takeIf { it.group.isVisible }
    return group?.let { UiMainGroupSummaryItem.from(it) }
}
