/*
 * Chat message content sent in a club's name, serializable and parcelable, with attachments
 * defaulting to none.
 */
package com.bellenor.sdk.domain.model.chat

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "chatClubMessage")
@Parcelize
data class ChatClubMessage(
    val clubName: String,
    val clubImageUrl: String ,
    val senderName: String ,
    val senderTitle: String ,
    val subject: String ,
    val message: String,
    val replyEmail: String,
    val attachments: List<ChatAttachment> = emptyList(),
): ChatMessageContent() {
    /**
     * An empty club image URL is reported as null rather than as an empty string.
     */
    override val avatarUrl: String? get() = clubImageUrl.ifEmpty { null }
}
