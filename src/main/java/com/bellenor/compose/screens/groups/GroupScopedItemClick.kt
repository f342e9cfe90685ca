/*
 * Binds one group scoped item to an optional callback as a no-argument click handler.
 */
package com.bellenor.compose.screens.groups

import com.bellenor.sdk.ui.model.UiGroupScopedItem

internal class GroupScopedItemClick(
    private val onGroupScopedItemClicked: ((UiGroupScopedItem) -> Unit)?,
    private val item: UiGroupScopedItem,
) : () -> Unit {
    override fun invoke() {
        // A null callback makes this a no-op.
        onGroupScopedItemClicked?.invoke(item)
    }
}
