/*
 * Builds a read-only Room view with one flat row per payment or club-payment post, combining the
 * post's shared fields with fields from the table for its type. Callers read the row through the
 * class below, which adds one date comparison.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.DatabaseView
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.post.PostType

/**
 * The WHERE clause keeps only PAYMENT and CLUB_PAYMENT posts. Each LEFT JOIN also checks p.type,
 * so a post only picks up rows from its own tables. For shared fields, the CASE expressions pick
 * the matching source: title, dueBy, currency and expired come from pp or cp. For club payments,
 * productsCount is 0 and mandatory is 1. Unanswered is 1 for a PAYMENT only when responseType is
 * 'UNANSWERED'. Description, total, responseType and all po stats come back NULL for club
 * payments. ClubName and clubLogo come back NULL for payments.
 */
@DatabaseView(
    """
        SELECT
            p.id AS id,
            p.type AS type,
            p.ownerId AS ownerId,
            p.groupId AS groupId,
            p.subgroupIds AS subgroupIds,
            p.epochMillis AS epochMillis,
            p.muted AS muted,
            p.unread AS unread,
            p.clientOutOfDate AS clientOutOfDate,
            p.commentsDisabled AS commentsDisabled,
            p.reactions AS reactions,
            CASE
                WHEN p.type = 'PAYMENT' THEN pp.title
                WHEN p.type = 'CLUB_PAYMENT' THEN cp.title
                ELSE NULL
            END AS title,
            pp.description AS description,
            cp.clubName AS clubName,
            cd.clubLogo AS clubLogo,
            pp.total AS total,
            CASE
                WHEN p.type = 'PAYMENT' THEN pp.dueBy
                ELSE cp.dueBy
            END AS dueBy,
            CASE
                WHEN p.type = 'PAYMENT' THEN pp.currency
                ELSE cp.currency
            END AS currency,
            CASE
                WHEN p.type = 'PAYMENT' THEN (SELECT COUNT(*) FROM DbPaymentProduct WHERE postId = p.id)
                ELSE 0
            END AS productsCount,
            CASE
                WHEN p.type = 'PAYMENT' THEN pp.expired
                ELSE cp.expired
            END AS expired,
            CASE
                WHEN p.type = 'PAYMENT' THEN pp.mandatory
                ELSE 1
            END AS mandatory,
            CASE
                WHEN p.type = 'PAYMENT' THEN
                    CASE
                        WHEN pp.responseType = 'UNANSWERED' THEN 1
                        ELSE 0
                    END
                WHEN p.type = 'CLUB_PAYMENT' THEN cp.unanswered
                ELSE 0
            END AS unanswered,
            pp.responseType AS responseType,
            po.paidCount AS paidCount,
            po.paidAmount AS paidAmount,
            po.paidAmountFormatted AS paidAmountFormatted,
            po.unpaidCount AS unpaidCount,
            po.unpaidAmount AS unpaidAmount,
            po.unpaidAmountFormatted AS unpaidAmountFormatted,
            po.declinedCount AS declinedCount,
            po.declinedAmount AS declinedAmount,
            po.declinedAmountFormatted AS declinedAmountFormatted
        FROM DbPost AS p
        LEFT JOIN DbPayment AS pp ON p.type = 'PAYMENT' AND p.id = pp.postId
        LEFT JOIN DbPaymentCollectionStats AS po ON p.type = 'PAYMENT' AND p.id = po.postId
        LEFT JOIN DbClubPayment AS cp ON p.type = 'CLUB_PAYMENT' AND p.id = cp.postId
        LEFT JOIN DbClubPaymentDetails AS cd ON p.type = 'CLUB_PAYMENT' AND p.id = cd.postId
        WHERE p.type = 'PAYMENT' OR p.type = 'CLUB_PAYMENT'
    """,
)
/**
 * Room fills each property from the view column with the same alias, so renaming either side
 * breaks the mapping. Fields that only one post type fills are nullable.
 */
data class DbPaymentPostOverview(
    val id: String,
    val type: PostType,
    val ownerId: String?,
    val groupId: String?,
    val subgroupIds: List<String>?,
    val epochMillis: Long,
    val muted: Boolean,
    val unread: Boolean,
    val clientOutOfDate: Boolean,
    val commentsDisabled: Boolean,
    val reactions: Map<String, Map<String, Long>>?,
    val title: String?,
    val description: String?,
    val clubName: String?,
    val clubLogo: String?,
    val dueBy: Long?,
    val total: Long?,
    val currency: String?,
    val productsCount: Int,
    val expired: Boolean,
    val mandatory: Boolean,
    val unanswered: Boolean,
    val responseType: PaymentResponseType?,
    val paidCount: Int?,
    val paidAmount: Long?,
    val paidAmountFormatted: String?,
    val unpaidCount: Int?,
    val unpaidAmount: Long?,
    val unpaidAmountFormatted: String?,
    val declinedCount: Int?,
    val declinedAmount: Long?,
    val declinedAmountFormatted: String?,
) {
    // Returns true only when this row has a dueBy strictly earlier than the argument. For example,
    // a stored 1000 against 2000 gives true, and 2000 against 2000 gives false. A null dueBy
    // always gives false.
    fun isExpiredBefore(dueBy: Long): Boolean =
        this.dueBy?.let { it < dueBy } ?: false
}
