/*
 * Holds a temporary token with a timestamp that defaults to the current epoch milliseconds.
 */
package com.bellenor.sdk.domain.model.auth

import com.bellenor.sdk.util.time.currentEpochMilliseconds
import kotlinx.serialization.Serializable

@Serializable
data class TempAuthInfo(
        val token: String,
        val timestamp: Long = currentEpochMilliseconds()
) : AuthInfo() {
    /**
     * Only the token decides emptiness; the timestamp is ignored.
     */
    fun isEmpty() = token.isEmpty()

    companion object {
        val EMPTY = TempAuthInfo("", 0L)
    }
}
