/*
 * Holds a composable lambda that shows CommonDatePickerDialog preselected on the current moment,
 * with fixed button labels and a dismiss handler that does nothing.
 */
package com.bellenor.compose.components.dialog

import androidx.compose.runtime.Composable
import kotlinx.datetime.Clock

object ComposableSingletonsCommonDatePickerDialogKt {
    internal val commonDatePickerDialogContent: @Composable () -> Unit =
        { composeContent() }

    @Composable
    private fun composeContent() {
        // Not wrapped in remember, so each recomposition passes a fresh epoch-millisecond value
        // taken from the system clock.
        val currentTime = Clock.System.now().toEpochMilliseconds()
        CommonDatePickerDialog(
            selectedDateMillis = currentTime,
            removeText = "Remove",
            okText = "Ok",
            cancelText = "Cancel",
            onDismissRequest = {
                emptyAction()
            })
    }

    private fun emptyAction() {

    }
}
