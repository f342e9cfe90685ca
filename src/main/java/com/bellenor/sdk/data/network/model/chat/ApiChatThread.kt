package com.bellenor.sdk.data.network.model.chat

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/** Chat thread metadata. */
@Serializable
data class ApiChatThread(
    val id: String,
    val type: String,
    val newestTimestamp: Instant,
    val name: String? = null,
    val community: ApiCommunity? = null,
    val muted: Boolean = false,
    val unread: Boolean = false,
    val archived: Boolean = false,
    val participants: List<String> = emptyList(),
    val formerParticipants: List<String> = emptyList(),
    val message: ApiChatMessage? = null,
)
