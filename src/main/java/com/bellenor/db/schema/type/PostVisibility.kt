/*
 * Lists who may see a post and converts each value to and from the enum name used as its protocol
 * string.
 */
package com.bellenor.db.schema.type

enum class PostVisibility {
    ALL,
    MEMBERS_ONLY,
    ADULTS_GUARDIANS_ONLY;

    fun toProtocolString(): String {
        return name
    }

    companion object {
        @JvmStatic
        fun fromProtocolString(value: String?): PostVisibility? {
            // Matching is case-sensitive, so null, empty or unknown text such as "members_only"
            // gives null, leaving the caller to choose a default.
            return if (value.isNullOrEmpty()) null else try {
                valueOf(value)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
