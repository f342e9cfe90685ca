/*
 * Holds a composable lambda that renders CommonDialog with a sample title, message and two button
 * labels, and with allowTapOutsideBoundsToDismiss set to true.
 */
package com.bellenor.compose.components.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsCommonDialogKt {
    internal val commonDialogContent: @Composable () -> Unit =
        { composeContent() }

    @Composable
    private fun composeContent() {
        CommonDialog(
            title = "Title",
            message = "Message",
            primaryButtonText = "Confirm",
            secondaryButtonText = "Cancel",
            allowTapOutsideBoundsToDismiss = true
        ) {
            // The trailing lambda fills CommonDialog's last parameter and only calls the no-op
            // emptyAction.
            emptyAction()
        }
    }

    private fun emptyAction() {

    }
}
