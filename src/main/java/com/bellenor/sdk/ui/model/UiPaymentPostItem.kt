/*
 * Adapts a payment post overview for a post list. Nearly every property forwards to the wrapped
 * post, while the group name and image are supplied by the caller. The avatar prefers the club
 * logo and falls back to the group image. Equality and hashing are written by hand so that
 * groupName, a CharSequence, is compared by its text.
 */
package com.bellenor.sdk.ui.model

import com.bellenor.sdk.domain.model.payment.PaymentCollectionStats
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.post.PaymentPostOverview
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.reaction.Reactions
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate

data class UiPaymentPostItem(
    val post: PaymentPostOverview,
    override val groupName: CharSequence?,
    override val groupImage: String?,
) : UiPostItem() {
    val clubLogo: String?
        get() = post.clubLogo

    val clubName: String
        get() = post.clubName

    val collectionStats: PaymentCollectionStats?
        get() = post.collectionStats

    val description: String
        get() = post.description

    val dueBy: Instant?
        get() = post.dueBy

    val dueDate: LocalDate?
        get() = post.dueDate

    /**
     * Null only when both the club logo and the group image are null.
     */
    override val avatarUrl: String?
        get() = clubLogo ?: groupImage

    override val groupId: String?
        get() = post.groupId

    override val id: String
        get() = post.id

    override val ownerId: String?
        get() = post.ownerId

    override val postType: PostType
        get() = post.type

    override val reactions: Reactions?
        get() = post.reactions

    val responseType: PaymentResponseType?
        get() = post.responseType

    override val subgroupIds: Set<String>?
        get() = post.subgroupIds

    override val timestamp: Instant
        get() = post.timestamp

    override val title: String
        get() = post.title

    val total: Long
        get() = post.total

    override val isClientOutOfDate: Boolean
        get() = post.isClientOutOfDate

    val isClubPayment: Boolean
        get() = post.isClubPayment

    override val isCommentsDisabled: Boolean
        get() = post.isCommentsDisabled

    val isExpired: Boolean
        get() = post.isExpired

    val isMandatory: Boolean
        get() = post.isMandatory

    override val isMuted: Boolean
        get() = post.isMuted

    val isUnanswered: Boolean
        get() = post.isUnanswered

    override val isUnengaged: Boolean
        get() = post.isUnengaged

    override val isUnread: Boolean
        get() = post.isUnread

    // Group names are compared by their text, so styled and plain names with the same text match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiPaymentPostItem) return false
        // groupName is turned into a String first, because CharSequence implementations need not
        // compare equal by content.
        return post == other.post &&
            groupName?.toString() == other.groupName?.toString() &&
            groupImage == other.groupImage
    }

    /**
     * Hashes groupName through toString() to stay consistent with equals, so a styled name and a
     * plain name with the same text give the same hash.
     */
    override fun hashCode(): Int {
        var result = post.hashCode()
        // A null groupName or image contributes 0, so only the multiplication by 31 changes the
        // result.
        result = 31 * result + (groupName?.toString()?.hashCode() ?: 0)
        result = 31 * result + (groupImage?.hashCode() ?: 0)
        return result
    }
}
