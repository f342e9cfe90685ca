/*
 * Holds a composable lambda that shows CommonMenuDialog over three index-label pairs, with a
 * selection callback and a trailing callback that both do nothing.
 */
package com.bellenor.compose.components.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsCommonMenuDialogKt {
    internal val commonMenuDialogContent: @Composable () -> Unit =
        { composeContent() }

    @Composable
    private fun composeContent() {
        // Each Pair carries its own index, 0 to 2, beside the label text shown for it.
        val items = listOf(0 to "Item 1", 1 to "Item 2", 2 to "Item 3")
        CommonMenuDialog(
            menuItems = items,
            title = "title",
            onItemSelected = { index, item -> ignoreItemSelected(index, item) }
        ) {
            emptyAction()
        }
    }

    /**
     * Receives the Int and String that onItemSelected passes and ignores both.
     */
    private fun ignoreItemSelected(index: Int, item: String) {

    }

    private fun emptyAction() {

    }
}
