/*
 * Stores one first-new-comment timestamp per post gid in the post_comments_timestamp preferences.
 * A missing key reads as 0.
 */
package com.bellenor.model.persist

object PostCommentsTimestampPreferences : Preferences("post_comments_timestamp") {
    @JvmStatic
    fun getInstance(): PostCommentsTimestampPreferences {
        return this
    }

    fun clearFirstNewCommentTimestamp(postGid: String) {
        setFirstNewCommentTimestamp(postGid, 0)
    }

    fun getFirstNewCommentTimestamp(postGid: String): Long {
        return getLong(postGid, 0)
    }

    fun setFirstNewCommentTimestamp(postGid: String, timestamp: Long) {
        // Saving 0 or less, as clearing does, deletes the key rather than writing it.
        if (timestamp > 0) {
            setLong(postGid, timestamp)
        } else {
            remove(postGid)
        }
    }
}
