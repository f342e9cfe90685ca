/*
 * Describes the wire shape of one chat message for kotlinx.serialization, with a nested class for
 * each kind of embedded payload. Only chatId, msgNum, type and timestamp must be present. Every
 * other top-level field defaults to null, so a message still decodes when its payload keys are
 * absent. Button is shared by InternalPromo and Campaign, and Attachment is shared by the file
 * field and ClubMessage.attachments.
 */
package com.bellenor.sdk.data.network.model.chat

import com.bellenor.sdk.domain.model.attachment.AttachmentType
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.model.fundraising.CampaignType
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.post.PostType
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * reactions is a map of maps with Long values, and nothing here interprets its keys. Nullable
 * lists such as mentions, images and members stay null when absent rather than becoming empty.
 */
@Serializable
data class ApiChatMessage(
    val chatId: String,
    val msgNum: Int,
    val type: ChatMessageType,
    val user: String? = null,
    val text: String? = null,
    val timestamp: Instant,
    val reactions: Map<String, Map<String, Long>>? = null,
    val mentions: List<Mention>? = null,
    val images: List<Image>? = null,
    val file: Attachment? = null,
    val bellenor: Bellenor? = null,
    val post: Post? = null,
    val promo: Promo? = null,
    val internalPromo: InternalPromo? = null,
    val campaign: Campaign? = null,
    val clubMessage: ClubMessage? = null,
    val members: List<Member>? = null,
    val total: Int? = null,
    val newName: String? = null,
) {

    /**
     * A missing width or height decodes as 0, so a zero here can mean either an absent key or a
     * zero that was sent.
     */
    @Serializable
    data class Image(
        val url: String,
        val width: Int = 0,
        val height: Int = 0,
    )

    @Serializable
    data class Attachment(
        val media: String,
        val title: String,
        val type: AttachmentType,
    )

    /**
     * An absent group decodes as an empty string, while an absent subGroup or subGroupColor
     * decodes as null. This timestamp is separate from the message's own.
     */
    @Serializable
    data class Bellenor(
        val id: String,
        val heading: String,
        val timestamp: Instant,
        val group: String = "",
        val subGroup: String? = null,
        val subGroupColor: String? = null,
    )

    /**
     * Same rule as Bellenor: an absent group is empty, while an absent subGroup is null.
     */
    @Serializable
    data class Post(
        val id: String,
        val type: PostType,
        val title: String,
        val group: String = "",
        val subGroup: String? = null,
        val subGroupColor: String? = null,
    )

    @Serializable
    data class Promo(
        val linkText: String? = null,
        val linkUrl: String? = null,
        val imageUrl: String? = null,
        val userImage: String? = null,
    )

    /**
     * version has no default, so decoding fails without it. Absent text fields become empty
     * strings, but image and buttons stay null.
     */
    @Serializable
    data class InternalPromo(
        val id: String,
        val version: Int,
        val image: String? = null,
        val senderName: String = "",
        val subtitle: String = "",
        val subject: String = "",
        val message: String = "",
        val buttons: List<Button>? = null,
    )

    /**
     * Both dates are required LocalDate values, and nothing here relates startDate to endDate.
     */
    @Serializable
    data class Campaign(
        val id: String,
        val type: CampaignType,
        val startDate: LocalDate,
        val endDate: LocalDate,
        val campaignName: String,
        val linkText: String? = null,
        val linkUrl: String? = null,
        val logoUrl: String? = null,
        val buttons: List<Button>? = null,
    )

    @Serializable
    data class ClubMessage(
        val clubName: String,
        val clubImage: String? = null,
        val senderName: String = "",
        val senderTitle: String = "",
        val subject: String = "",
        val message: String = "",
        val replyEmailAddress: String = "",
        val attachments: List<Attachment>? = null,
    )

    /**
     * primary defaults to false when the key is absent.
     */
    @Serializable
    data class Button(
        val text: String,
        val effect: String,
        val primary: Boolean = false,
    )

    @Serializable
    data class Member(
        val id: String,
        val name: String = "",
    )

}
