/*
 * Converts entity states to and from their names, treating null, empty or unknown text as
 * PUBLISHED rather than null.
 */
package com.bellenor.db.schema.type

enum class EntityState {
    PENDING, PUBLISHED, FAILED, UPLOAD_TIMEOUT;

    fun toProtocolString() = name

    companion object {
        @JvmStatic
        fun fromProtocolString(value: String?): EntityState {
            if (value.isNullOrEmpty()) return PUBLISHED
            return try {
                // The match is case-sensitive, so "pending" becomes PUBLISHED.
                EntityState.valueOf(value)
            } catch (ex: IllegalArgumentException) {
                PUBLISHED
            }
        }
    }
}
