/*
 * Refreshes the file upload size limit from the storage config API at most about once a day, using
 * its own timestamp separate from the remote config one.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.data.datastore.RemoteConfigStore
import com.bellenor.sdk.data.network.api.ConfigApi
import com.bellenor.sdk.domain.sync.SyncStorageConfigTask
import com.bellenor.sdk.util.time.currentEpochMilliseconds

class SyncStorageConfigTaskImpl(
    private val configApi: ConfigApi,
) : SyncStorageConfigTask {
    override suspend fun invoke() {
        // Fetch only if not synced within the last day
        val lastSynced = RemoteConfigStore.getFileConfigSyncTimestamp()
        // Uses the same one-day cutoff of 86,400,000 ms; a stored timestamp 30 hours old falls
        // below it, so a fetch runs.
        if (lastSynced < currentEpochMilliseconds() - (1_000 * 60 * 60 * 24)) {
            val response = configApi.getStorageConfig()

            RemoteConfigStore.edit { prefs ->
                prefs[RemoteConfigStore.Keys.fileUploadMaxSize] = response.maxSize
                prefs[RemoteConfigStore.Keys.fileConfigSyncTimestamp] = currentEpochMilliseconds()
            }
        }
    }
}
