package com.bellenor.compose.screens

import androidx.compose.runtime.Composable

/**
 * No-op callback for sample composable.
 */
private fun noOpPaymentReceiptsCallback() = Unit

/**
 * Payment receipts screen with sample arguments and a no-op callback.
 */
@Composable
internal fun paymentReceiptsPreview() {
    // The save callback takes no arguments, so a parameterless no-op reference fits it.
    GroupPaymentReceiptsScreen(
        groupId = "test",
        contactInfoSaveCallback = ::noOpPaymentReceiptsCallback,
    )
}
