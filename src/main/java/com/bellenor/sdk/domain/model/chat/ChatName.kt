/*
 * Chat message content that carries a chat's name text, tagged chatName when serialized.
 */
package com.bellenor.sdk.domain.model.chat

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
@SerialName("chatName")
data class ChatName(val text: String) : ChatMessageContent()
