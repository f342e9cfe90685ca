/*
 * Holds a chat host URL, an auth header value and a millisecond timestamp that defaults to now.
 */
package com.bellenor.sdk.data.network.auth.plugin

data class ChatToken(
    val url: String = "",
    val auth: String = "",
    val timestamp: Long = System.currentTimeMillis(),
)
