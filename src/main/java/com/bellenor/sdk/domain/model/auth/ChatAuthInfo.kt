/*
 * Holds a chat endpoint URL and token, stamped with its creation time in epoch milliseconds.
 */
package com.bellenor.sdk.domain.model.auth

import com.bellenor.sdk.util.time.currentEpochMilliseconds
import kotlinx.serialization.Serializable

/**
 * Chat authentication information
 */
@Serializable
public data class ChatAuthInfo(
    val url: String,
    val token: String,
    val timestamp: Long = currentEpochMilliseconds()
) : AuthInfo() {

    public companion object {
        public val EMPTY: ChatAuthInfo = ChatAuthInfo(
            url = "",
            token = "",
            timestamp = 0L
        )
    }

    /**
     * True when either url or token is empty. EMPTY satisfies this, and isNullOrEmpty builds on
     * it.
     */
    public fun isEmpty(): Boolean = url.isEmpty() || token.isEmpty()
}
