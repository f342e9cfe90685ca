/*
 * Holds an internal promo chat message that can be serialized under the name "chatInternalPromo"
 * and parcelled, with its text, image and buttons, which default to none.
 */
package com.bellenor.sdk.domain.model.chat

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@SerialName("chatInternalPromo")
data class ChatInternalPromo(
    val id: String,
    val version: Int,
    val imageUrl: String,
    val senderName: String,
    val subtitle: String,
    val subject: String,
    val message: String,
    val buttons: List<ChatButton> = emptyList(),
) : ChatMessageContent() {

    /**
     * An empty imageUrl gives null rather than "", so no avatar is shown; any other value is
     * returned unchanged.
     */
    override val avatarUrl: String?
        get() = imageUrl.ifEmpty { null }
}
