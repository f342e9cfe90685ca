/*
 * Renders one lazy grid cell as a group item card for a main group summary, and clicks go to the
 * group scoped item callback.
 */
package com.bellenor.compose.screens.groups

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bellenor.sdk.ui.model.UiGroupScopedItem
import com.bellenor.sdk.ui.model.UiMainGroupSummaryItem

// Grid item content for a main group summary item.
class MainGroupSummaryGridItem(
    private val items: List<Any?>,
    private val onGroupScopedItemClicked: ((UiGroupScopedItem) -> Unit)?,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // Throws if the item at this index is not a UiMainGroupSummaryItem.
        val item = items[index] as UiMainGroupSummaryItem
        // The same handler is reused across recompositions until the callback or the item changes.
        val callback = remember(onGroupScopedItemClicked, item) { MainGroupSummaryItemClick(onGroupScopedItemClicked, item) }
        GroupItemCard(item, onClick = callback)
    }
}
