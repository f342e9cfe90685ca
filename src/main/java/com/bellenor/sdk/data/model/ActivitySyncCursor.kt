package com.bellenor.sdk.data.model

/**
 * Cursor for incremental sync.
 */
public data class ActivitySyncCursor(
    val activityId: String,
    val timestamp: Long
)
