/*
 * Models one chat message as a Parcelable value, with kotlinx-datetime Instant fields written
 * through InstantParceler. The optional content field holds a ChatMessageContent payload, and the
 * typed getters below expose it by kind. isSameMessage matches two copies of a message by thread
 * and numbering, and the companion factories build the user's own outgoing or failed messages.
 */
package com.bellenor.sdk.domain.model.chat

import android.os.Parcelable
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.reaction.Reactions
import com.bellenor.sdk.util.parcel.InstantParceler
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
@TypeParceler<Instant, InstantParceler>()
data class ChatMessage(
    val threadId: String,
    val msgNum: Int,
    val localNum: Int,
    val timestamp: Instant,
    val userProfileId: String?,
    val type: ChatMessageType,
    val source: ChatMessageSource,
    val status: ChatMessageStatus,
    val text: String,
    val reactions: Reactions? = null,
    val mentions: List<Mention>? = null,
    val content: ChatMessageContent? = null,
    val localId: String? = null,
    @Volatile var isLastMessage: Boolean = false,
    @Volatile var isLastReactableMessage: Boolean = false,
) : Parcelable {
    // Each of these getters uses a safe cast, so it returns content only when content is that
    // subtype, and null otherwise, including when content is null.
    val post: ChatPost?
        get() = content as? ChatPost

    val clubMessage: ChatClubMessage?
        get() = content as? ChatClubMessage

    val chatName: ChatName?
        get() = content as? ChatName

    val participantsDelta: ChatParticipantsDelta?
        get() = content as? ChatParticipantsDelta

    val attachment: ChatAttachment?
        get() = content as? ChatAttachment

    val images: ChatImages?
        get() = content as? ChatImages
    val campaign: ChatCampaign?
        get() = content as? ChatCampaign
    val internalPromo: ChatInternalPromo?
        get() = content as? ChatInternalPromo
    val externalPromo: ChatExternalPromo?
        get() = content as? ChatExternalPromo
    val bellenor: ChatBellenor?
        get() = content as? ChatBellenor

    // Compares only threadId, msgNum and localNum, unlike the data-class equals, which also
    // compares status, text and the mutable flags. A SENDING copy and a FAILED copy with the same
    // three keys therefore match here but are not equal.
    fun isSameMessage(that: ChatMessage?): Boolean =
        that != null && threadId == that.threadId && msgNum == that.msgNum && localNum == that.localNum

    companion object {
        /**
         * Builds an outgoing message with fixed values for threadId, msgNum and localNum, stamped
         * with the current time, source INTERNAL_USER, status SENDING and no reactions.
         */
        fun createForSend(
            userProfileId: String,
            type: ChatMessageType,
            text: String,
            mentions: List<Mention>? = null,
            content: ChatMessageContent? = null,
        ) = ChatMessage(
            "",
            -1,
            0,
            Clock.System.now(),
            userProfileId,
            type,
            ChatMessageSource.INTERNAL_USER,
            ChatMessageStatus.SENDING,
            text,
            null,
            mentions,
            content,
        )

        /**
         * Keeps the caller's threadId, msgNum and localNum so the result matches the original
         * under isSameMessage. It stamps the current time rather than the original timestamp and
         * leaves localId null.
         */
        fun createForFailed(
            threadId: String,
            msgNum: Int,
            localNum: Int,
            userProfileId: String,
            type: ChatMessageType,
            text: String,
            mentions: List<Mention>? = null,
            content: ChatMessageContent? = null,
        ) = ChatMessage(
            threadId,
            msgNum,
            localNum,
            Clock.System.now(),
            userProfileId,
            type,
            ChatMessageSource.INTERNAL_USER,
            ChatMessageStatus.FAILED,
            text,
            null,
            mentions,
            content
        )

    }
}
