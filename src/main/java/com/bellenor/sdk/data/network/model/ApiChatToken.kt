/*
 * Serializable pair of a URL and an auth string for chat.
 */
package com.bellenor.sdk.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiChatToken(
    val url: String,
    val auth: String,
)
