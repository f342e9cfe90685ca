package com.bellenor.model.entities

import com.bellenor.db.schema.type.ChatMessageSource
import com.bellenor.db.schema.type.ChatMessageStatus
import com.bellenor.db.schema.type.ChatMessageType
import com.bellenor.model.pojo.ServerControlledButton
import com.bellenor.sdk.domain.model.attachment.AttachmentType
import com.bellenor.sdk.domain.model.chat.ChatAttachment
import com.bellenor.sdk.domain.model.chat.ChatBellenor
import com.bellenor.sdk.domain.model.chat.ChatButton
import com.bellenor.sdk.domain.model.chat.ChatCampaign
import com.bellenor.sdk.domain.model.chat.ChatClubMessage
import com.bellenor.sdk.domain.model.chat.ChatExternalPromo
import com.bellenor.sdk.domain.model.chat.ChatImage
import com.bellenor.sdk.domain.model.chat.ChatImages
import com.bellenor.sdk.domain.model.chat.ChatInternalPromo
import com.bellenor.sdk.domain.model.chat.ChatMessageContent
import com.bellenor.sdk.domain.model.chat.ChatName
import com.bellenor.sdk.domain.model.chat.ChatParticipantsDelta
import com.bellenor.sdk.domain.model.chat.ChatPost
import com.bellenor.sdk.domain.model.fundraising.CampaignType
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.mention.MentionType
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.reaction.Reactions
import com.bellenor.sdk.mapper.toDomain
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import com.bellenor.sdk.domain.model.chat.ChatMessage as SdkChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageSource as SdkChatMessageSource
import com.bellenor.sdk.domain.model.chat.ChatMessageStatus as SdkChatMessageStatus
import com.bellenor.sdk.domain.model.chat.ChatMessageType as SdkChatMessageType

/**
 * Builds a new ChatMessage in which each listed field defaults to this message's value; fields not
 * listed keep whatever ChatMessage() sets. The byte arrays are assigned, not cloned, so both
 * messages share them.
 */
fun ChatMessage.copy(
    threadGid: String? = this.threadGid,
    localId: String? = this.localId,
    msgNum: Int = this.msgNum,
    localNum: Int = this.localNum,
    timestamp: Long = this.timestamp,
    userGid: String? = this.userGid,
    userImage: String? = this.userImage,
    type: ChatMessageType = this.type,
    source: ChatMessageSource = this.source,
    status: ChatMessageStatus = this.status,
    text: String? = this.text,
    backupFile: String? = this.backupFile,
    dataBytes: ByteArray? = this.dataBytes,
    reactionsBytes: ByteArray? = this.reactionsBytes,
    mentionsBytes: ByteArray? = this.mentionsBytes,

    ) = ChatMessage().also {
    it.threadGid = threadGid
    it.localId = localId
    it.msgNum = msgNum
    it.localNum = localNum
    it.timestamp = timestamp
    it.userGid = userGid
    it.userImage = userImage
    it.type = type
    it.source = source
    it.status = status
    it.text = text
    it.backupFile = backupFile
    it.dataBytes = dataBytes
    it.reactionsBytes = reactionsBytes
    it.mentionsBytes = mentionsBytes
}

/**
 * The SDK's form of this message, as the SDK's chat tables store it. The enums of both layers
 * list the same constants in the same order; the payload becomes the SDK content of the type.
 */
fun ChatMessage.toDomain() = SdkChatMessage(
    threadId = threadGid,
    msgNum = msgNum,
    localNum = localNum,
    timestamp = Instant.fromEpochMilliseconds(timestamp),
    userProfileId = userGid,
    type = SdkChatMessageType.entries[type.ordinal],
    source = SdkChatMessageSource.entries[source.ordinal],
    status = SdkChatMessageStatus.entries[status.ordinal],
    text = text.orEmpty(),
    reactions = reactions?.reactionList?.groupBy({ it.emoji }, { it.profileId to it.timestamp })
        ?.mapValues { it.value.toMap() }?.let(Reactions::from),
    mentions = mentions?.map { Mention(it.recipientGid, it.name, MentionType.valueOf(it.type)) },
    content = content(),
    localId = localId,
)

/**
 * Null text and effect become empty strings, since ChatButton takes them as non-null.
 */
private fun ServerControlledButton.toDomain() = ChatButton(text.orEmpty(), effect.orEmpty(), isPrimary)

/**
 * A missing attachment type maps to UNDETERMINED.
 */
private fun BaseAttachment.toDomain() = ChatAttachment(mediaUrl, title, attachmentType ?: AttachmentType.UNDETERMINED)

/**
 * Each branch reads only the payload field for its type. If that field is null, the result is null
 * rather than an empty content object.
 */
private fun ChatMessage.content(): ChatMessageContent? = when (type) {
    ChatMessageType.BELLENOR -> bellenorData?.let {
        // The payload timestamp is taken as epoch milliseconds, like the message's own timestamp.
        ChatBellenor(it.id, it.heading, Instant.fromEpochMilliseconds(it.timestamp), it.group.orEmpty(), it.subgroup.orEmpty(), it.subgroupColor)
    }
    // The post type passes to fromProtocolString by its enum name, or as null when the payload has
    // no type.
    ChatMessageType.POST -> postData?.let { ChatPost(it.id, PostType.fromProtocolString(it.type?.name), it.title, it.group.orEmpty()) }
    ChatMessageType.IMAGES -> imagesData?.let { images -> ChatImages(images.map { ChatImage(it.url, it.width, it.height) }) }
    ChatMessageType.FILE -> fileData?.let { ChatAttachment(it.url, it.title, it.type.toDomain()) }
    ChatMessageType.CAMPAIGN -> campaignData?.let {
        // The campaign type is mapped by ordinal, like the message enums. startDate and endDate
        // must be ISO dates; LocalDate.parse throws otherwise, and that aborts the whole
        // conversion.
        ChatCampaign(
            it.id, CampaignType.entries[it.type.ordinal], it.campaignName, LocalDate.parse(it.startDate), LocalDate.parse(it.endDate),
            it.linkText.orEmpty(), it.linkUrl.orEmpty(), it.logoUrl.orEmpty(),
            it.buttons.orEmpty().map { button -> button.toDomain() },
        )
    }
    // stringData holds the thread's new name for rename messages.
    ChatMessageType.RENAME -> stringData?.let(::ChatName)
    // Both promo types share one payload field and one SDK content class.
    ChatMessageType.CASHBACK_PROMO,
    ChatMessageType.PARTNER_PROMO -> promoData?.let { ChatExternalPromo(it.linkText.orEmpty(), it.linkUrl.orEmpty(), it.imageUrl.orEmpty(), it.userImage.orEmpty()) }
    ChatMessageType.INTERNAL_PROMO -> internalPromoData?.let {
        ChatInternalPromo(
            it.id.orEmpty(), it.version, it.image.orEmpty(), it.senderName.orEmpty(), it.subtitle.orEmpty(), it.subject.orEmpty(),
            it.message.orEmpty(), it.buttons.orEmpty().map { button -> button.toDomain() },
        )
    }
    ChatMessageType.CLUB_MESSAGE -> clubMessageData?.let {
        ChatClubMessage(
            it.clubName, it.clubImageUrl.orEmpty(), it.senderName, it.senderTitle, it.subject, it.message, it.replyEmail,
            it.attachments.orEmpty().map { attachment -> attachment.toDomain() },
        )
    }
    // Adding, removing and leaving members all read membersData; members.total is passed unchanged
    // next to the listed participants.
    ChatMessageType.ADD,
    ChatMessageType.REMOVE,
    ChatMessageType.LEAVE -> membersData?.let { members ->
        ChatParticipantsDelta(members.get().map { ChatParticipantsDelta.Participant(it.profileGid, it.profileName) }, members.total)
    }
    else -> null
}
