/*
 * Chat connection token, whose timestamp defaults to the creation time in epoch milliseconds.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.util.time.currentEpochMilliseconds

data class ChatToken(
    val url: String = "",
    val auth: String = "",
    val timestamp: Long = currentEpochMilliseconds()
)
