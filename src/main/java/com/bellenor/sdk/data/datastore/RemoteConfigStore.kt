package com.bellenor.sdk.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.firstOrNull

/**
 * The limits the server sets for uploads, and when each set of them was last fetched.
 */
object RemoteConfigStore : BasePreferencesDataStore() {
    override val dataStore: DataStore<Preferences> by lazy {
        preferencesDataStore("remote_config")
    }

    object Keys {
        val fileUploadMaxSize = longPreferencesKey("fileUploadMaxSize")
        val maxVideoUploadSize = longPreferencesKey("maxVideoUploadSize")
        val maxVideoUploadSeconds = intPreferencesKey("maxVideoUploadSeconds")
        val syncTimestamp = longPreferencesKey("syncTimestamp")
        val fileConfigSyncTimestamp = longPreferencesKey("fileConfigSyncTimestamp")
    }

    /** 0 until the remote config was fetched once. */
    suspend fun getSyncTimestamp(): Long = data.firstOrNull()?.get(Keys.syncTimestamp) ?: 0L

    /** 0 until the storage config was fetched once. */
    suspend fun getFileConfigSyncTimestamp(): Long = data.firstOrNull()?.get(Keys.fileConfigSyncTimestamp) ?: 0L
}
