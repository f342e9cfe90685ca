/*
 * Serializable chat token record with a URL, an auth string and a timestamp that defaults to
 * currentEpochMilliseconds() at construction.
 */
package com.bellenor.sdk.data.datastore.model

import com.bellenor.sdk.util.time.currentEpochMilliseconds
import kotlinx.serialization.Serializable

@Deprecated("Use ChatAuthInfo from domain model instead")
@Serializable
data class DsChatToken(
    val url: String = "",
    val auth: String = "",
    val timestamp: Long = currentEpochMilliseconds(),
) {
    companion object {
        /**
         * A zero timestamp makes EMPTY a fixed value, whereas two default-built tokens would
         * differ in timestamp and not compare equal.
         */
        val EMPTY = DsChatToken(timestamp = 0L)
    }
}
