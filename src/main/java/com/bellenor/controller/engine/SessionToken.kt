/*
 * Holds an access and refresh token pair with a timestamp, round-tripped through JSON with Gson.
 */
package com.bellenor.controller.engine

import com.google.gson.Gson

data class SessionToken(
    val accessToken: String,
    val refreshToken: String,
    val timestamp: Long
) {

    companion object {

        /**
         * Malformed or unparsable content prints the stack trace and yields null instead of
         * throwing.
         */
        fun decode(content: String): SessionToken? {
            return try {
                Gson().fromJson(content, SessionToken::class.java)
            } catch (t: Throwable) {
                t.printStackTrace()
                null
            }
        }
    }

    fun encode(): String {
        return Gson().toJson(this)
    }
}
