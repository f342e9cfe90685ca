package com.bellenor.sdk.domain.model.eventpayment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Payment details for an event.
 *
 * This class represents the payment configuration and details for an event payment.
 * It contains information about the payment account, provider, currency, and amounts.
 *
 * @property accountId The payment account ID
 * @property accountName The payment account name
 * @property provider The payment provider (defaults to STRIPE)
 * @property currency The payment currency
 * @property amount The payment amount
 * @property total The total payment amount
 * @property isPayerPaysFee Whether the person paying pays the fee
 */
@Parcelize
data class EventPaymentDetails(
    val accountId: String = "",
    val accountName: String = "",
    val provider: String = "STRIPE",
    val currency: String = "",
    val amount: Long = 0L,
    val total: Long = 0L,
    val isPayerPaysFee: Boolean = true
) : Parcelable {
    /**
     * Checks if the payment details are valid.
     */
    fun isValid(): Boolean {
        // A default-constructed instance is never valid, because accountId and currency start
        // empty. Amount must be strictly positive. accountName and total are not checked.
        return accountId.isNotEmpty() && provider.isNotEmpty() && currency.isNotEmpty() && amount > 0
    }

    companion object {
        /**
         * Compares two EventPaymentDetails objects by account ID, provider, amount and fee setting.
         *
         * @param details1 The first EventPaymentDetails to compare
         * @param details2 The second EventPaymentDetails to compare
         * @return true if both are null or the compared fields match, false otherwise
         */
        fun equals(details1: EventPaymentDetails?, details2: EventPaymentDetails?): Boolean {
            // Both null gives true. Exactly one null gives false.
            return if (details1 == null || details2 == null) {
                details1 == details2
            } else {
                // Currency, accountName and total are ignored here. Details differing only in
                // those fields count as equal, unlike the data class's own equals.
                details1.accountId == details2.accountId &&
                details1.provider == details2.provider &&
                details1.amount == details2.amount &&
                details1.isPayerPaysFee == details2.isPayerPaysFee
            }
        }
    }
}
