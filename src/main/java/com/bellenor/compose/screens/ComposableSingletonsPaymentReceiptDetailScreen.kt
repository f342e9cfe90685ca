/*
 * Renders the payment receipt detail screen with a mock receipt built from a fixed ID and preview
 * mode switched on.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.Composable
import com.bellenor.sdk.domain.model.payment.PaymentReceipt

object ComposableSingletonsPaymentReceiptDetailScreen {
    @Composable
    fun previewPaymentReceiptDetailScreen() {
        PaymentReceiptDetailScreen(receipt = PaymentReceipt.mock("123456789"), isPreview = true)
    }
}
