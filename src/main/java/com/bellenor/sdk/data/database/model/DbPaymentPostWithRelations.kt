/*
 * Combines a post row, its comments and its payment data, and decides from the payment whether the
 * post still counts as unengaged.
 */
package com.bellenor.sdk.data.database.model

import com.bellenor.sdk.domain.model.payment.PaymentResponseType

data class DbPaymentPostWithRelations(
    override val post: DbPost,
    override val comments: List<DbPostComment>?,
    val paymentWithRelations: DbPaymentWithRelations
) : DbPostWithRelations() {

    /**
     * True only while the payment is unanswered and is either mandatory or not yet expired; an
     * expired optional payment does not count.
     */
    override val isUnengaged: Boolean
        get() {
            val payment = paymentWithRelations.payment
            return payment.responseType === PaymentResponseType.UNANSWERED
                    && (payment.mandatory || !payment.expired)
        }
}
