/*
 * Declares the suspend operations for fetching and saving chat messages between optional timestamp
 * bounds, and for reading the sync state.
 */
package com.bellenor.sdk.data.paging.chat

interface ChatThreadsSyncAdapter {
    suspend fun fetchAndSaveMessages(count: Int, minTimestamp: Long? = null, maxTimestamp: Long? = null): Int
    suspend fun isReset(): Boolean
    suspend fun isSyncedToEnd(): Boolean

    suspend fun getMinSyncTimestamp(): Long?
    suspend fun getMaxSyncTimestamp(): Long?
}
