/*
 * Chat message content pointing at a post, serialized under the "chatPost" type name; the group
 * and subgroup fields default to empty strings and the colour to zero.
 */
package com.bellenor.sdk.domain.model.chat

import com.bellenor.sdk.domain.model.post.PostType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("chatPost")
@Parcelize
data class ChatPost(
    val id: String,
    @SerialName("postType")
    val type: PostType,
    val title: String,
    val group: String = "",
    val subgroup: String = "",
    val subgroupColor: Int = 0
) : ChatMessageContent()
