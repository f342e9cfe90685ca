package com.bellenor.sdk.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.firstOrNull

/**
 * Simple preferences store to track seen post IDs and timestamps when polls were seen.
 * Maps post ID -> timestamp (Long) when poll was seen
 */
object MatchPollSeenStore : BasePreferencesDataStore() {
    override val dataStore: DataStore<Preferences> by lazy {
        preferencesDataStore(
            name = "match_poll_seen"
        )
    }

    /**
     * Mark a post ID as seen with current timestamp.
     * @param postId The post ID to mark as seen
     */
    suspend fun markPostAsSeen(postId: String) {
        // Marking again overwrites the timestamp, which keeps the post longer under
        // clearOldEntries.
        edit {
            it[longPreferencesKey(postId)] = System.currentTimeMillis()
        }
    }

    /**
     * Get all seen post IDs.
     * @return Set of all seen post IDs
     */
    suspend fun getSeenPostIds(): Set<String> {
        // Null only when the flow ends without emitting; then no post counts as seen.
        val preferences = dataStore.data.firstOrNull() ?: return emptySet()
        return preferences.asMap().keys.map { it.name }.toSet()
    }

    /**
     * Clear old seen entries older than the specified timestamp.
     * @param cutoffTimestamp Clear entries older than this timestamp
     */
    suspend fun clearOldEntries(cutoffTimestamp: Long) {
        edit {
            // Only Long values strictly below the cutoff are removed; an entry equal to the cutoff
            // stays.
            val keysToRemove = it.asMap()
                .filterValues { it is Long && it < cutoffTimestamp }
                .keys
            keysToRemove.forEach { key -> it.remove(key) }
        }
    }

}
