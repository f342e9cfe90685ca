/*
 * Models a payment post for the feed overview, deriving its post type, a UTC due date and its
 * active and unengaged state from the constructor flags and the optional collection stats.
 */
package com.bellenor.sdk.domain.model.post

import com.bellenor.sdk.domain.model.payment.PaymentCollectionStats
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.reaction.Reactions
import com.bellenor.sdk.util.time.toLocalDate
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone

data class PaymentPostOverview(
    override val id: String,
    override val ownerId: String?,
    override val groupId: String?,
    override val subgroupIds: Set<String>?,
    override val timestamp: Instant,

    override val isMuted: Boolean,
    override val isUnread: Boolean,
    override val isClientOutOfDate: Boolean,
    override val isCommentsDisabled: Boolean,
    override val reactions: Reactions?,

    override val title: String,
    val description: String,
    val clubName: String,
    val clubLogo: String?,
    val dueBy: Instant?,
    val currency: String?,
    val total: Long,
    val productsCount: Int,
    val isExpired: Boolean,
    val isMandatory: Boolean,
    val isUnanswered: Boolean,
    val isClubPayment: Boolean,
    val responseType: PaymentResponseType?,
    val collectionStats: PaymentCollectionStats? = null,
) : PostOverview() {

    /**
     * Club payments get their own post type, and every other payment reports plain PAYMENT.
     */
    override val type: PostType = if (isClubPayment) PostType.CLUB_PAYMENT else PostType.PAYMENT

    /**
     * Only club payments that have a deadline get a date, and it is taken in UTC regardless of the
     * user's zone.
     */
    val dueDate: LocalDate? = if (isClubPayment && dueBy != null) {
        dueBy.toLocalDate(TimeZone.UTC)
    } else {
        null
    }

    override val isUnengaged: Boolean get() = isUnanswered

    override val isActive: Boolean
        get() {
        // An expired optional payment is never active, while an expired mandatory one falls
        // through to the checks below.
        if (isExpired && !isMandatory) return false
        // With stats present, an unpaidCount of 0 gives false even when unanswered. Without stats,
        // the result falls back to isUnanswered.
        return collectionStats?.let { it.unpaidCount > 0 } ?: isUnanswered
    }
}
