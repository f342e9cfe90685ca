/*
 * Private tab data holding an optional payment response type.
 */
package com.bellenor.compose.screens

import com.bellenor.sdk.domain.model.payment.PaymentResponseType

private data class PaymentTab(
    val responseType: PaymentResponseType?
)
