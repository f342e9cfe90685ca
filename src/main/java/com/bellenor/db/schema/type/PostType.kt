/*
 * Post kinds are sent by constant name. Parsing falls back to PLAIN for null, empty or unknown
 * names, and matching is case-sensitive.
 */
package com.bellenor.db.schema.type

enum class PostType {
    PLAIN,
    POLL,
    PAYMENT,
    CLUB_PAYMENT,
    ;

    fun toProtocolString(): String = name

    companion object {

        @JvmStatic
        fun fromProtocolString(value: String?): PostType = if (value.isNullOrEmpty()) {
            PLAIN
        } else {
            try {
                valueOf(value)
            } catch (e: IllegalArgumentException) {
                PLAIN
            }
        }
    }
}
