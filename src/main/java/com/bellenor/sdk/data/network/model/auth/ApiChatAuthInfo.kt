/*
 * Public serializable pair of a URL and an auth string; neither has a default.
 */
package com.bellenor.sdk.data.network.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class ApiChatAuthInfo(
    val url: String,
    val auth: String,
)
