/*
 * Serializable core token record with a URL, an access token, an optional refresh token that is
 * null by default, and a timestamp that defaults to currentEpochMilliseconds().
 */
package com.bellenor.sdk.data.datastore.model

import com.bellenor.sdk.util.time.currentEpochMilliseconds
import kotlinx.serialization.Serializable

@Deprecated("Use CoreAuthInfo from domain model instead")
@Serializable
data class DsCoreToken(
    val url: String = "",
    val accessToken: String = "",
    val refreshToken: String? = null,
    val timestamp: Long = currentEpochMilliseconds(),
) {
    companion object {
        /**
         * A zero timestamp keeps EMPTY fixed, so it equals any token built with empty strings, a
         * null refresh token and a timestamp of 0.
         */
        val EMPTY = DsCoreToken(timestamp = 0L)
    }
}
