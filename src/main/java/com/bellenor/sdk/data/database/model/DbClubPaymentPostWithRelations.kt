/*
 * Joins a post with its comments and club payment data, and counts the post as unengaged while its
 * payment is unanswered.
 */
package com.bellenor.sdk.data.database.model

data class DbClubPaymentPostWithRelations(
    override val post: DbPost,
    override val comments: List<DbPostComment>?,
    val clubPaymentWithRelations: DbClubPaymentWithRelations
) : DbPostWithRelations() {

    override val isUnengaged: Boolean get() = clubPaymentWithRelations.payment.unanswered
}
