/*
 * Parses a comment push setting from its exact constant name, and returns null for null, empty or
 * unmatched text.
 */
package com.bellenor.db.schema.type

enum class CommentPushSetting {
    ALL, MENTIONS, NONE;

    companion object {
        fun fromString(str: String?): CommentPushSetting? {
            return if (str.isNullOrEmpty()) null else try {
                CommentPushSetting.valueOf(str)
            } catch (ex: Exception) {
                null
            }
        }
    }
}
