/*
 * Pairs an access token and a refresh token with a creation time in epoch milliseconds, taken when
 * each instance is built.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.util.time.currentEpochMilliseconds

data class CoreToken(
    val accessToken: String = "",
    val refreshToken: String = "",
    val timestamp: Long = currentEpochMilliseconds()
)
