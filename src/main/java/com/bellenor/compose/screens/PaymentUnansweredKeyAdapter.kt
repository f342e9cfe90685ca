/*
 * Maps a list index to a key by applying the key function to items[index] of the list given at
 * construction.
 */
package com.bellenor.compose.screens

import com.bellenor.sdk.domain.model.payment.PaymentRespondent

class PaymentUnansweredKeyAdapter(
    private val key: (PaymentRespondent) -> Any,
    private val items: List<PaymentRespondent>,
) : (Int) -> Any {
  override fun invoke(index: Int) = key(items[index])
}
