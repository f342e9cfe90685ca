/*
 * Chat message content for an external promo, with link text, link URL, image and user image,
 * serialized under the name chatExternalPromo.
 */
package com.bellenor.sdk.domain.model.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("chatExternalPromo")
@Parcelize
data class ChatExternalPromo(
    val linkText: String,
    val linkUrl: String,
    val imageUrl: String,
    val userImage: String,
) : ChatMessageContent(), Parcelable {
    /**
     * An empty userImage gives a null avatar, so no blank URL is handed on.
     */
    override val avatarUrl: String?
        get() = userImage.ifEmpty { null }
}
