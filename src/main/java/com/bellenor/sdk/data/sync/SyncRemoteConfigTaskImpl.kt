/*
 * Refreshes the video upload limits from the config API at most about once a day, gated by a
 * timestamp kept in RemoteConfigStore.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.data.datastore.RemoteConfigStore
import com.bellenor.sdk.data.network.api.ConfigApi
import com.bellenor.sdk.domain.sync.SyncRemoteConfigTask
import com.bellenor.sdk.util.time.currentEpochMilliseconds

class SyncRemoteConfigTaskImpl(
    private val configApi: ConfigApi,
) : SyncRemoteConfigTask {
    override suspend fun invoke() {
        // Fetch only if not synced within the last day
        val lastSynced = RemoteConfigStore.getSyncTimestamp()
        // 1_000 * 60 * 60 * 24 is 86,400,000 ms, one day; a sync 25 hours ago falls before that
        // cutoff and fetches, one 23 hours ago is skipped.
        if (lastSynced < currentEpochMilliseconds() - (1_000 * 60 * 60 * 24)) {
            val response = configApi.getRemoteConfig()

            RemoteConfigStore.edit { prefs ->
                prefs[RemoteConfigStore.Keys.maxVideoUploadSize] = response.maxVideoUploadSize
                prefs[RemoteConfigStore.Keys.maxVideoUploadSeconds] = response.maxVideoUploadLength
                // The timestamp is written in the same edit as the limits and only after the
                // request returns, so a failed fetch keeps the old timestamp.
                prefs[RemoteConfigStore.Keys.syncTimestamp] = currentEpochMilliseconds()
            }
        }
    }
}
