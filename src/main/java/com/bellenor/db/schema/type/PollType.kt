/*
 * Names three poll kinds, and parsing never returns null because TEXT is the fallback.
 */
package com.bellenor.db.schema.type

enum class PollType {
    TEXT,
    TIME,
    SELECT_MEMBER;

    companion object {
        @JvmStatic
        fun fromProtocolString(value: String?): PollType {
            return if (value.isNullOrEmpty()) TEXT else try {
                // The input is upper-cased first, so "time" parses as TIME, while unknown names
                // give TEXT.
                valueOf(value.uppercase())
            } catch (e: IllegalArgumentException) {
                TEXT
            }
        }
    }
}
