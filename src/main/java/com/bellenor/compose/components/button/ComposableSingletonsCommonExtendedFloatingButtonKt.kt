/*
 * Stores one sample composable that shows a CommonExtendedFloatingButton titled "Save", whose
 * onClick does nothing.
 */
package com.bellenor.compose.components.button

import androidx.compose.runtime.Composable

internal object ComposableSingletonsCommonExtendedFloatingButtonKt {
    val saveButtonSample = @Composable { renderSaveButtonSample() }

    @Composable
    private fun renderSaveButtonSample() {
        CommonExtendedFloatingButton(
            title = "Save",
            onClick = {},
        )
    }
}
