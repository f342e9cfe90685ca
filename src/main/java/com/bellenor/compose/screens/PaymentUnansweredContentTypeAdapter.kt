/*
 * Turns a per-respondent content-type function into one taking a list index, by applying it to
 * items[index] of the list given at construction.
 */
package com.bellenor.compose.screens

import com.bellenor.sdk.domain.model.payment.PaymentRespondent

class PaymentUnansweredContentTypeAdapter(
    private val contentType: (PaymentRespondent) -> Any?,
    private val items: List<PaymentRespondent>,
) : (Int) -> Any? {
  override fun invoke(index: Int) = contentType(items[index])
}
