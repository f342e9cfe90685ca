/*
 * Keeps one Long timestamp per gid in the bellenor_comments_timestamp preferences, where 0 means
 * none: a missing key reads as 0, and saving a value of 0 or less deletes the key.
 */
package com.bellenor.model.persist

object BellenorCommentsTimestampPreferences : Preferences("bellenor_comments_timestamp") {
    @JvmStatic
    fun getInstance(): BellenorCommentsTimestampPreferences {
        return this
    }

    fun clearFirstNewCommentTimestamp(bellenorGid: String?) {
        setFirstNewCommentTimestamp(bellenorGid, 0)
    }

    fun getFirstNewCommentTimestamp(bellenorGid: String?): Long {
        // bellenorGid must be non-null despite its type, or !! throws.
        return getLong(bellenorGid!!, 0)
    }

    fun setFirstNewCommentTimestamp(bellenorGid: String?, timestamp: Long) {
        // Clearing passes 0 here, so it removes the key rather than storing 0.
        if (timestamp > 0) {
            setLong(bellenorGid!!, timestamp)
        } else {
            remove(bellenorGid!!)
        }
    }
}
