/*
 * Copies the receipt id from the payment receipt detail route onto the view model.
 */
package com.bellenor.compose.nav

import com.bellenor.sdk.ui.viewmodel.payment.PaymentReceiptViewModel

private suspend fun setPaymentReceiptId(
    viewModel: PaymentReceiptViewModel,
    route: BellenorRoute.PaymentReceiptDetail,
) {
    viewModel.receiptId = route.receiptId
}
