/*
 * Holds a post sync cursor and compares it with timestamps, treating a null cursor as the end.
 */
package com.bellenor.sdk.data.paging.post

data class PostSyncPosition(
    val cursorTimestamp: Long?,
    val prevId: String?,
) {
    val isEnd: Boolean
        get() = cursorTimestamp == null

    fun isEarlierThan(timestamp: Long): Boolean {
        // Both comparisons are inclusive, and a null cursor makes both return true.
        return cursorTimestamp?.let { it <= timestamp } ?: true
    }

    fun isLaterThan(timestamp: Long): Boolean {
        return cursorTimestamp?.let { it >= timestamp } ?: true
    }
}
