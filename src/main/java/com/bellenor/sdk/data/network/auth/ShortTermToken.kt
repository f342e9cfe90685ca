/*
 * Holds one short-term token string and its creation time in epoch milliseconds.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.util.time.currentEpochMilliseconds

data class ShortTermToken(
    val value: String = "",
    val timestamp: Long = currentEpochMilliseconds()
)
