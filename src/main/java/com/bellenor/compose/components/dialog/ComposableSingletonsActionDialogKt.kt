/*
 * Holds a composable lambda that renders ActionDialog with fixed sample texts for all four buttons
 * and a dismiss handler that does nothing.
 */
package com.bellenor.compose.components.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsActionDialogKt {
    /**
     * Kept as a val, so every caller shares one lambda instance instead of building a new one.
     */
    internal val actionDialogContent: @Composable () -> Unit =
        { composeContent() }

    @Composable
    private fun composeContent() {
        ActionDialog(
            title = "Title",
            message = "Message",
            positiveButtonText = "positive",
            negativeButtonText = "negative",
            riskyButtonText = "risky",
            neutralButtonText = "neutral",
            onDismiss = { emptyAction() }
        )
    }

    private fun emptyAction() {

    }
}
