/*
 * Converts post media kinds to and from their enum names, so toProtocolString and
 * fromProtocolString round-trip.
 */
package com.bellenor.db.schema.type

enum class PostMediaType {
    IMAGE,
    VIDEO;

    fun toProtocolString(): String {
        return name
    }

    companion object {
        @JvmStatic
        fun fromProtocolString(value: String?): PostMediaType? {
            // Only an exact match parses, so "image", null, empty or unknown text yields null.
            return if (value.isNullOrEmpty()) null else try {
                valueOf(value)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
