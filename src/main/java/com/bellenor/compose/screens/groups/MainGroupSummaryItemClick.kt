/*
 * Binds one main group summary item to an optional callback as a no-argument click handler.
 */
package com.bellenor.compose.screens.groups

import com.bellenor.sdk.ui.model.UiGroupScopedItem
import com.bellenor.sdk.ui.model.UiMainGroupSummaryItem

internal class MainGroupSummaryItemClick(
    private val onGroupScopedItemClicked: ((UiGroupScopedItem) -> Unit)?,
    private val item: UiMainGroupSummaryItem,
) : () -> Unit {
    override fun invoke() {
        // A null callback does nothing.
        onGroupScopedItemClicked?.invoke(item)
    }
}
