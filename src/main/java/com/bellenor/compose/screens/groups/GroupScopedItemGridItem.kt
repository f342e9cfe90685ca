/*
 * Renders one lazy grid cell as a group item card, and a click passes that group scoped item to
 * the callback.
 */
package com.bellenor.compose.screens.groups

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bellenor.sdk.ui.model.UiGroupScopedItem

// Grid item content for a group scoped item.
class GroupScopedItemGridItem(
    private val items: List<Any?>,
    private val onGroupScopedItemClicked: ((UiGroupScopedItem) -> Unit)?,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // Throws if the item at this index is not a UiGroupScopedItem.
        val item = items[index] as UiGroupScopedItem
        // Remembering keeps one handler instance across recompositions until the callback or the
        // item changes.
        val callback = remember(onGroupScopedItemClicked, item) { GroupScopedItemClick(onGroupScopedItemClicked, item) }
        GroupItemCard(item, onClick = callback)
    }
}
