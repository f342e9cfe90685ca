/*
 * Stores a demo video id and a selected server in one preferences DataStore and exposes each as a
 * flow. Each flow maps every stored snapshot, so collectors see later writes. setServer writes or
 * clears both server keys in one edit, then hands a non-null server to the registered observers.
 */
package com.bellenor.sdk.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.bellenor.sdk.domain.model.DataObserver
import com.bellenor.sdk.domain.model.Server
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object GlobalPreferencesStore {
    object Keys {
        val FrcDemoVideoId: Preferences.Key<String> = stringPreferencesKey("FrcDemoVideoId")
        val ServerName: Preferences.Key<String> = stringPreferencesKey("ServerName")
        val ServerHostUrl: Preferences.Key<String> = stringPreferencesKey("ServerHostUrl")
    }

    /**
     * Built on first use, so no store is opened until a flow or setter touches it.
     */
    private val dataStore: DataStore<Preferences> by lazy { preferencesDataStore("global") }

    /**
     * Copy-on-write lets observers be added or removed while setServer iterates, without a
     * concurrent modification error.
     */
    private val serverObservers: CopyOnWriteArrayList<DataObserver<Server>> = CopyOnWriteArrayList()

    fun addServerObserver(observer: DataObserver<Server>) {
        serverObservers += observer
    }

    val frcDemoVideoIdFlow: Flow<String?>
        get() = dataStore.data.map { preferences ->
            preferences[Keys.FrcDemoVideoId]
        }

    // Emits null unless both the server name and host URL are stored and non-empty.
    val serverFlow: Flow<Server?>
        get() = dataStore.data.map { preferences ->
            val name = preferences[Keys.ServerName]
            val hostUrl = preferences[Keys.ServerHostUrl]
            // For example, name "Main" with hostUrl "" yields null, just like a missing key.
            if (name.isNullOrEmpty() || hostUrl.isNullOrEmpty()) {
                null
            } else {
                Server(name = name, hostUrl = hostUrl)
            }
        }

    fun removeServerObserver(observer: DataObserver<Server>) {
        serverObservers -= observer
    }

    suspend fun setFrcDemoVideoId(videoId: String) {
        dataStore.edit { preferences ->
            preferences[Keys.FrcDemoVideoId] = videoId
        }
    }

    suspend fun setServer(server: Server?) {
        dataStore.edit { preferences ->
            if (server == null) {
                // Both keys are removed together so serverFlow never sees half a server.
                preferences.remove(Keys.ServerName)
                preferences.remove(Keys.ServerHostUrl)
            } else {
                preferences[Keys.ServerName] = server.name
                preferences[Keys.ServerHostUrl] = server.hostUrl
            }
        }
        // This runs only after the edit returns, and clearing the server notifies no one.
        server?.let { stored -> serverObservers.forEach { it.onDataChanged(stored) } }
    }
}
