/*
 * Models a post whose content is a club payment, carried in clubPayment alongside the shared Post
 * fields; the mute, unread, out-of-date and comments-disabled flags default to false when omitted.
 */
package com.bellenor.sdk.domain.model.post

import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.group.GroupReference
import com.bellenor.sdk.domain.model.group.SubgroupReference
import com.bellenor.sdk.domain.model.payment.ClubPayment
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.model.reaction.Reactions
import kotlinx.datetime.Instant

/**
 * A post representing a club payment.
 */
public data class ClubPaymentPost(
    override val id: String,
    override val group: GroupReference?,
    override val owner: ProfileContext?,
    override val timestamp: Instant,
    override val isOwned: Boolean,
    override val isMuted: Boolean = false,
    override val isUnread: Boolean = false,
    override val isClientOutOfDate: Boolean = false,
    override val isCommentsDisabled: Boolean = false,
    override val subgroups: List<SubgroupReference>,
    override val attachments: List<Attachment>,
    override val comments: List<Comment>,
    override val reactions: Reactions?,
    public val clubPayment: ClubPayment,
) : Post() {
    /**
     * A getter rather than a constructor parameter, so every instance reports CLUB_PAYMENT, and
     * the generated equals, hashCode and copy ignore it because they only use primary-constructor
     * properties.
     */
    override val type: PostType
        get() = PostType.CLUB_PAYMENT
}
