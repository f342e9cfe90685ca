/*
 * Holds a post whose content is a payment, filling in the common post fields that Post requires
 * and always reporting its type as payment.
 */
package com.bellenor.sdk.domain.model.post

import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.group.GroupReference
import com.bellenor.sdk.domain.model.group.SubgroupReference
import com.bellenor.sdk.domain.model.payment.Payment
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.model.reaction.Reactions

import kotlinx.datetime.Instant

import kotlin.jvm.JvmOverloads

/**
 * Only the four flags have defaults, which are false; every other field must be passed, and the
 * data-class equality compares all of them.
 */
data class PaymentPost(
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
    val payment: Payment,
) : Post() {
    /**
     * Because this is a getter in the body and not a constructor field, equals, hashCode, copy and
     * toString leave it out.
     */
    override val type: PostType
        get() = PostType.PAYMENT

    /**
     * Names are joined in list order, and a negative limit keeps all of them. For example, limit 2
     * with subgroups A, B and C gives "A, B, ...". The annotation lets Java callers leave out
     * trailing arguments.
     */
    @JvmOverloads
    fun getSubgroupNames(separator: String = ", ", limit: Int = -1): String =
        subgroups.joinToString(separator = separator, limit = limit) { it.name }
}
