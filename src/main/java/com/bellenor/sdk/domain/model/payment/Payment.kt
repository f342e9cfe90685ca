package com.bellenor.sdk.domain.model.payment

import com.bellenor.sdk.util.time.startOfTomorrow
import kotlinx.datetime.Instant

/**
 * The model class for a payment.
 */
data class Payment(
    val postId: String,
    val title: String,
    val description: String?,
    val dueBy: Instant,
    val currency: String,
    val accountId: String?,
    val accountName: String? = null,
    val provider: String = "STRIPE",
    val basePrice: Long = 0L,
    val total: Long = 0L,
    val isExpired: Boolean = false,
    val isMandatory: Boolean = false,
    val isPayerPaysFee: Boolean = true,
    val products: List<PaymentProduct> = emptyList(),
    val onBehalfOfs: List<PaymentRespondent> = emptyList(),
    val respondents: List<PaymentRespondent> = emptyList(),
    val collectionStats: PaymentCollectionStats? = null,
) {
    companion object {
        /**
         * The maximum count of products in a payment.
         */
        const val MAX_PRODUCTS_COUNT = 20
    }

    /**
     * The count of products available in the payment.
     */
    val availableProductsCount: Int
        get() = products.count {
            // Deleted products are left out of the count.
            !it.deleted
        }

    /**
     * Get the respondents count for a specified response.
     */
    fun getRespondentsCount(response: PaymentResponseType): Int {
        // Counts respondents only; onBehalfOfs are not included.
        return respondents.count { it.response == response }
    }

    /**
     * The payment response type that the user would see.
     */
    fun getResponseType(): PaymentResponseType? {
        // These hold counts, not flags; only whether each exceeds zero is read below.
        var hasUnanswered = 0
        var hasDenied = 0
        var hasPaid = 0

        for (onBehalfOf in onBehalfOfs) {
            when (onBehalfOf.response) {
                PaymentResponseType.UNANSWERED -> ++hasUnanswered
                PaymentResponseType.DECLINED -> ++hasDenied
                PaymentResponseType.PAID -> ++hasPaid
            }
        }

        return when {
            // While the payment is open or mandatory, any unanswered response wins so an
            // outstanding action is shown; paid then outranks declined.
            !isExpired || isMandatory -> when {
                hasUnanswered > 0 -> PaymentResponseType.UNANSWERED
                hasPaid > 0 -> PaymentResponseType.PAID
                hasDenied > 0 -> PaymentResponseType.DECLINED
                else -> null
            }

            else -> when {
                hasPaid > 0 -> PaymentResponseType.PAID
                hasDenied > 0 -> PaymentResponseType.DECLINED
                hasUnanswered > 0 -> PaymentResponseType.UNANSWERED
                else -> null
            }
        }
    }

    /**
     * Will this payment have any details.
     */
    fun hasDetails(): Boolean {
        // An empty account id counts the same as a missing one.
        return !accountId.isNullOrEmpty()
    }

    /**
     * Whether this payment is due before the start of tomorrow.
     */
    fun isExpiredToday(): Boolean {
        // Also true for any earlier due date, not only one falling today.
        return dueBy < startOfTomorrow()
    }

    /**
     * Is on behalf of the specified group member.
     */
    fun isOnBehalfOf(membershipId: String): Boolean {
        return onBehalfOfs.any {
            it.membershipId == membershipId
        }
    }
}
