package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.database.model.DbChatMessage
import com.bellenor.sdk.data.network.model.chat.ApiChatMessage
import com.bellenor.sdk.domain.model.chat.ChatAttachment
import com.bellenor.sdk.domain.model.chat.ChatButton
import com.bellenor.sdk.domain.model.chat.ChatCampaign
import com.bellenor.sdk.domain.model.chat.ChatClubMessage
import com.bellenor.sdk.domain.model.chat.ChatExternalPromo
import com.bellenor.sdk.domain.model.chat.ChatImage
import com.bellenor.sdk.domain.model.chat.ChatImages
import com.bellenor.sdk.domain.model.chat.ChatInternalPromo
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageContent
import com.bellenor.sdk.domain.model.chat.ChatMessageSource
import com.bellenor.sdk.domain.model.chat.ChatMessageStatus
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.model.chat.ChatName
import com.bellenor.sdk.domain.model.chat.ChatParticipantsDelta
import com.bellenor.sdk.domain.model.chat.ChatPost
import com.bellenor.sdk.domain.model.chat.ChatBellenor
import com.bellenor.sdk.domain.model.reaction.Reactions
import com.bellenor.sdk.util.toColorInt
import com.bellenor.sdk.util.toColorString
import kotlinx.datetime.Instant

// region Api -> Db

fun ApiChatMessage.toDb(myProfileId: String) = DbChatMessage(
    threadId = chatId,
    msgNum = msgNum,
    localNum = 0,
    epochMillis = timestamp.toEpochMilliseconds(),
    userProfileId = user,
    type = type,
    source = source(myProfileId),
    status = ChatMessageStatus.SYNCED,
    text = text,
    reactions = reactions,
    mentions = mentions,
    content = content(),
    localId = null,
)
// endregion

// region Db -> Api

fun DbChatMessage.toApi() = ApiChatMessage(
    chatId = threadId,
    msgNum = msgNum,
    type = type,
    user = userProfileId,
    text = text,
    timestamp = Instant.fromEpochMilliseconds(epochMillis),
    reactions = reactions,
    mentions = mentions,
    images = (content as? ChatImages)?.let { it.map { image -> image.toApi() } },
    file = (content as? ChatAttachment)?.toApi(),
    bellenor = (content as? ChatBellenor)?.toApi(),
    post = (content as? ChatPost)?.toApi(),
    promo = (content as? ChatExternalPromo)?.toApi(),
    internalPromo = (content as? ChatInternalPromo)?.toApi(),
    campaign = (content as? ChatCampaign)?.toApi(),
    clubMessage = (content as? ChatClubMessage)?.toApi(),
    members = (content as? ChatParticipantsDelta)?.let { it.map { participant -> participant.toApi() } },
    total = (content as? ChatParticipantsDelta)?.total,
    newName = (content as? ChatName)?.text,
)
// endregion

// region Api <-> Domain

fun ApiChatMessage.toDomain(source: ChatMessageSource, localId: String? = null) = ChatMessage(
    threadId = chatId,
    msgNum = msgNum,
    localNum = 0,
    timestamp = timestamp,
    userProfileId = user,
    type = type,
    source = source,
    status = ChatMessageStatus.SYNCED,
    text = text ?: "",
    reactions = reactions?.let { Reactions.from(it) },
    mentions = mentions,
    content = content(),
    localId = localId,
)

/**
 * Leaves localId at null and works out the source from the message itself; for example, a TEXT
 * message whose user equals myProfileId becomes INTERNAL_USER.
 */
fun ApiChatMessage.toDomain(myProfileId: String) = toDomain(source(myProfileId))

/**
 * Each content class fills exactly one payload field and leaves the rest null, except
 * ChatParticipantsDelta, which fills both members and total; null content or a class not matched
 * here leaves every payload field null.
 */
fun ChatMessage.toApi() = ApiChatMessage(
    chatId = threadId,
    msgNum = msgNum,
    type = type,
    user = userProfileId,
    text = text,
    timestamp = timestamp,
    reactions = reactions?.toMap(),
    mentions = mentions,
    images = (content as? ChatImages)?.let { it.map { image -> image.toApi() } },
    file = (content as? ChatAttachment)?.toApi(),
    bellenor = (content as? ChatBellenor)?.toApi(),
    post = (content as? ChatPost)?.toApi(),
    promo = (content as? ChatExternalPromo)?.toApi(),
    internalPromo = (content as? ChatInternalPromo)?.toApi(),
    campaign = (content as? ChatCampaign)?.toApi(),
    clubMessage = (content as? ChatClubMessage)?.toApi(),
    members = (content as? ChatParticipantsDelta)?.let { it.map { participant -> participant.toApi() } },
    total = (content as? ChatParticipantsDelta)?.total,
    newName = (content as? ChatName)?.text,
)

// endregion

// region Db -> Domain

fun DbChatMessage.toDomain() = ChatMessage(
    threadId = threadId,
    msgNum = msgNum,
    localNum = localNum,
    timestamp = Instant.fromEpochMilliseconds(epochMillis),
    userProfileId = userProfileId,
    type = type,
    source = source,
    status = status,
    text = text ?: "",
    reactions = reactions?.let { Reactions.from(it) },
    mentions = mentions,
    content = content,
    localId = localId,
)
// endregion

// region Domain -> Db

fun ChatMessage.toDb(
    threadId: String = this.threadId,
    msgNum: Int = this.msgNum,
    localNum: Int = this.localNum,
    localId: String? = this.localId,
    epochMillis: Long = timestamp.toEpochMilliseconds(),
) = DbChatMessage(
    threadId = threadId,
    msgNum = msgNum,
    localNum = localNum,
    epochMillis = epochMillis,
    userProfileId = userProfileId,
    type = type,
    source = source,
    status = status,
    text = text,
    reactions = reactions?.toMap(),
    mentions = mentions,
    content = content,
    localId = localId,
)
// endregion

// region Api source and content

// User-authored message types are attributed to the sender; everything else is a system message.
private fun ApiChatMessage.source(myProfileId: String) = when (type) {
    // Only these types can be attributed to a user; ADD, REMOVE, LEAVE, RENAME, the promo types
    // and any other unlisted type become SYSTEM whatever the user field holds.
    ChatMessageType.TEXT,
    ChatMessageType.BELLENOR,
    ChatMessageType.POST,
    ChatMessageType.IMAGES,
    ChatMessageType.ATTACHMENT,
    ChatMessageType.CASHBACK,
    ChatMessageType.FJORDKRAFT,
    ChatMessageType.CAMPAIGN,
    ChatMessageType.DELETED -> when (user) {
        // A plain string equality against the caller's profile id; any other user, including a
        // null one, counts as EXTERNAL_USER.
        myProfileId -> ChatMessageSource.INTERNAL_USER
        else -> ChatMessageSource.EXTERNAL_USER
    }

    else -> ChatMessageSource.SYSTEM
}

/**
 * The content is chosen by type, not by which field happens to be present, so a TEXT message
 * carrying a post gets null. CASHBACK, FJORDKRAFT and DELETED also fall through to null content
 * even though they are user-attributed types.
 */
private fun ApiChatMessage.content(): ChatMessageContent? = when (type) {
    ChatMessageType.BELLENOR -> bellenor?.toDomain()
    ChatMessageType.POST -> post?.toDomain()
    // Images keep their list order; an empty list still yields a ChatImages wrapping no images,
    // while a null list yields null content.
    ChatMessageType.IMAGES -> images?.let { it.map { image -> image.toDomain() }.let(::ChatImages) }
    ChatMessageType.ATTACHMENT -> file?.let { ChatAttachment(it.media, it.title, it.type) }
    ChatMessageType.CAMPAIGN -> campaign?.toDomain()
    // A RENAME with no newName gives null content rather than a ChatName.
    ChatMessageType.RENAME -> newName?.let(::ChatName)
    // Both promo types read the same promo field into a ChatExternalPromo, so after mapping only
    // the message type tells them apart.
    ChatMessageType.CASHBACK_PROMO,
    ChatMessageType.PARTNER_PROMO -> promo?.toDomain()
    ChatMessageType.INTERNAL_PROMO -> internalPromo?.toDomain()
    ChatMessageType.CLUB_MESSAGE -> clubMessage?.toDomain()
    // A missing total becomes 0, but a null members list drops the whole delta even when total is
    // present.
    ChatMessageType.ADD,
    ChatMessageType.REMOVE,
    ChatMessageType.LEAVE -> members?.let { ChatParticipantsDelta(it.map { api -> api.toDomain() }, total ?: 0) }
    else -> null
}
// endregion

// region Api <-> Db <-> Domain mapping

fun ApiChatMessage.Image.toDomain() = ChatImage(url, width, height)

fun ApiChatMessage.Attachment.toDomain() = ChatAttachment(media, title, type)

/**
 * A missing subGroup becomes an empty string, and the colour string goes through toColorInt(0);
 * ChatPost.toApi turns it back with toColorString, so a round trip depends on those two helpers
 * agreeing.
 */
fun ApiChatMessage.Post.toDomain() = ChatPost(id, type, title, group, subGroup.orEmpty(), subGroupColor.toColorInt(0))

/**
 * Follows the same subgroup and colour handling as Post, and also carries the heading and
 * timestamp.
 */
fun ApiChatMessage.Bellenor.toDomain() = ChatBellenor(id, heading, timestamp, group, subGroup.orEmpty(), subGroupColor.toColorInt(0))

/**
 * All four strings default to empty, so an Api promo with missing links maps to empty strings,
 * never nulls.
 */
fun ApiChatMessage.Promo.toDomain() = ChatExternalPromo(linkText.orEmpty(), linkUrl.orEmpty(), imageUrl.orEmpty(), userImage.orEmpty())

fun ApiChatMessage.Button.toDomain() = ChatButton(text, effect, primary)

/**
 * A missing image becomes an empty imageUrl and missing buttons become an empty list; the other
 * fields are copied as they are.
 */
fun ApiChatMessage.InternalPromo.toDomain() = ChatInternalPromo(
    id = id,
    version = version,
    imageUrl = image.orEmpty(),
    senderName = senderName,
    subtitle = subtitle,
    subject = subject,
    message = message,
    buttons = buttons.orEmpty().map { it.toDomain() },
)

fun ApiChatMessage.ClubMessage.toDomain() = ChatClubMessage(
    clubName = clubName,
    clubImageUrl = clubImage.orEmpty(),
    senderName = senderName,
    senderTitle = senderTitle,
    subject = subject,
    message = message,
    replyEmail = replyEmailAddress,
    attachments = attachments.orEmpty().map { it.toDomain() },
)

/**
 * campaignName maps to name; the link fields and logoUrl default to empty strings and missing
 * buttons to an empty list.
 */
fun ApiChatMessage.Campaign.toDomain() = ChatCampaign(
    id = id,
    type = type,
    name = campaignName,
    startDate = startDate,
    endDate = endDate,
    linkText = linkText.orEmpty(),
    linkUrl = linkUrl.orEmpty(),
    logoUrl = logoUrl.orEmpty(),
    buttons = buttons.orEmpty().map { it.toDomain() },
)

/**
 * The member id becomes the participant id, which Participant.toApi sends back as profileId.
 */
fun ApiChatMessage.Member.toDomain() = ChatParticipantsDelta.Participant(id, name)

/**
 * Images round-trip field for field, in the same order on both sides.
 */
fun ChatImage.toApi() = ApiChatMessage.Image(url, width, height)

fun ChatAttachment.toApi() = ApiChatMessage.Attachment(mediaUrl, title, type)

fun ChatPost.toApi() = ApiChatMessage.Post(id, type, title, group, subgroup, subgroupColor.toColorString())

fun ChatBellenor.toApi() = ApiChatMessage.Bellenor(id, heading, timestamp, group, subgroup, subgroupColor.toColorString())

fun ChatExternalPromo.toApi() = ApiChatMessage.Promo(linkText, linkUrl, imageUrl, userImage)

/**
 * The domain isPrimary flag is sent as the Api primary flag.
 */
fun ChatButton.toApi() = ApiChatMessage.Button(text, effect, isPrimary)

/**
 * imageUrl goes out as image, even when it is the empty string produced on the way in.
 */
fun ChatInternalPromo.toApi() = ApiChatMessage.InternalPromo(
    id = id,
    version = version,
    image = imageUrl,
    senderName = senderName,
    subtitle = subtitle,
    subject = subject,
    message = message,
    buttons = buttons.map { it.toApi() },
)

/**
 * replyEmail is sent back under the Api name replyEmailAddress, and attachments are mapped one by
 * one.
 */
fun ChatClubMessage.toApi() = ApiChatMessage.ClubMessage(
    clubName = clubName,
    clubImage = clubImageUrl,
    senderName = senderName,
    senderTitle = senderTitle,
    subject = subject,
    message = message,
    replyEmailAddress = replyEmail,
    attachments = attachments.map { it.toApi() },
)

/**
 * name is sent back as campaignName, and each button goes through ChatButton.toApi.
 */
fun ChatCampaign.toApi() = ApiChatMessage.Campaign(
    id = id,
    type = type,
    campaignName = name,
    startDate = startDate,
    endDate = endDate,
    linkText = linkText,
    linkUrl = linkUrl,
    logoUrl = logoUrl,
    buttons = buttons.map { it.toApi() },
)

/**
 * profileId goes out as the member id.
 */
fun ChatParticipantsDelta.Participant.toApi() = ApiChatMessage.Member(profileId, name)
// endregion
