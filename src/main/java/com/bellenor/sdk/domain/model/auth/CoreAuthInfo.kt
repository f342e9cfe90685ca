/*
 * Serializable auth record pairing access and refresh tokens, stamped at creation with local time,
 * server time when synced, and a format version.
 */
package com.bellenor.sdk.domain.model.auth

import com.bellenor.sdk.util.time.ServerTime
import com.bellenor.sdk.util.time.currentEpochMilliseconds

import kotlinx.serialization.Serializable

@Serializable
data class CoreAuthInfo(
    val accessToken: ExpiableToken,
    val refreshToken: ExpiableToken,

    val serverTime: Long? = if (ServerTime.isSynced) ServerTime.currentMillis() else null,
    val timestamp: Long = currentEpochMilliseconds(),
    val version: Int = VERSION
) : AuthInfo() {

    companion object {
        const val VERSION = 2
        /**
         * Blank tokens and zero server time; isEmpty returns true for it.
         */
        val EMPTY = CoreAuthInfo(
            ExpiableToken(""),
            ExpiableToken(""),
            0L
        )
    }

    /**
     * Only the access token decides emptiness.
     */
    fun isEmpty(): Boolean {
        return accessToken.token.isEmpty()
    }

}
