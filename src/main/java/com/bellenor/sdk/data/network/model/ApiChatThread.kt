package com.bellenor.sdk.data.network.model

import kotlinx.serialization.Serializable

/**
 * Chat thread metadata.
 */
@Serializable
data class ApiChatThread(
    val id: String,
    val type: String,
    val newestTimestamp: String,
    val name: String? = null,
    val groupId: String? = null,
    val muted: Boolean = false,
    val unread: Boolean = false,
    val archived: Boolean = false,
    val participants: List<String> = emptyList(),
    val formerParticipants: List<String> = emptyList()
)
