/*
 * Chat message content carrying a media URL, title and attachment type, serialized as
 * "chatAttachment" with the type key written as "attachmentType".
 */
package com.bellenor.sdk.domain.model.chat

import com.bellenor.sdk.domain.model.attachment.AttachmentType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
@SerialName("chatAttachment")
data class ChatAttachment(
    val mediaUrl: String,
    val title: String,
    @SerialName("attachmentType") val type: AttachmentType,
) : ChatMessageContent()
