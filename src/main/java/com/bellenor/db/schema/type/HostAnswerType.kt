/*
 * Writes host answers as lowercase strings and reads them back case-insensitively, giving null for
 * anything unrecognised.
 */
package com.bellenor.db.schema.type

import java.util.Locale

enum class HostAnswerType {
    DECLINED, ACCEPTED, UNANSWERED;

    fun toProtocolString(): String {
        // With Locale.ROOT, ACCEPTED always becomes "accepted".
        return name.lowercase(Locale.ROOT)
    }

    companion object {
        @JvmStatic
        fun fromProtocolString(value: String?): HostAnswerType? {
            // Only null returns early; an empty string fails valueOf and is caught.
            if (value == null) return null
            return try {
                HostAnswerType.valueOf(value.uppercase(Locale.ROOT))
            } catch (ex: Exception) {
                null
            }
        }
    }
}
