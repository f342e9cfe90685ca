/*
 * Carries a versioned access and refresh token pair, optional expiries and server time, stamped
 * locally at creation.
 */
package com.bellenor.sdk.data.network.auth.plugin

data class CoreToken(
    val version: Int,
    val accessToken: String,
    val refreshToken: String,
    val accessExpiration: Long?,
    val refreshExpiration: Long?,
    val serverTime: Long?,
    val timestamp: Long = System.currentTimeMillis()
)
