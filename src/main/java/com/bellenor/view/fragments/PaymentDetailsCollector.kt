/*
 * Keeps the fragment's payment and the payout status view model's accountId in step with each
 * non-initial payment details state.
 */
package com.bellenor.view.fragments

import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.util.DataState

class PaymentDetailsCollector(private val fragment: BellenorPageFragment) {
    suspend operator fun invoke(value: DataState<EventPaymentDetails?>) {
        if (value.isNotInitial()) {
            fragment.payment = value.get()
            // Read back from fragment.payment after the assignment, so a null payment clears
            // accountId.
            fragment.payoutStatusViewModel.accountId = fragment.payment?.accountId
        }
    }
}
