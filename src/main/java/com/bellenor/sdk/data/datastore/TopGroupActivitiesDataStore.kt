/*
 * Caches activity strings as one semicolon-joined string plus a write timestamp, exposed as flows
 * of the list and of whether data is over five minutes old; each write refreshes the timestamp.
 */
package com.bellenor.sdk.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object TopGroupActivitiesDataStore : BasePreferencesDataStore() {

    private val TOP_GROUP_ACTIVITIES_KEY =
        stringPreferencesKey("activities")

    private val LAST_UPDATE = longPreferencesKey("last_update")

    override val dataStore: DataStore<Preferences> =
        preferencesDataStore("top_group_activity")

    // 5 minutes
    private const val CACHE_EXPIRY_MS = 5 * 60 * 1000L

    fun getTopGroupActivities(): Flow<List<String>> = data.map { pref ->
        pref[TOP_GROUP_ACTIVITIES_KEY]?.takeIf { it.isNotEmpty() }?.split(";") ?: listOf()
    }

    fun needToUpdate(): Flow<Boolean> = data.map { preferences ->
        val now = System.currentTimeMillis()
        val lastUpdate =
            preferences[LAST_UPDATE] ?: 0L
        // Without a stored timestamp lastUpdate is 0, so this is true; time is read only when
        // preferences emit, so the flag won't flip on its own.
        now - lastUpdate > CACHE_EXPIRY_MS
    }

    suspend fun setTopGroupActivities(
        activities: List<String>
    ) = updateData { preferences ->
        preferences.toMutablePreferences().apply {
            // Entries containing ";" would split apart when read back.
            this[TOP_GROUP_ACTIVITIES_KEY] = activities.joinToString(";")
            this[LAST_UPDATE] = System.currentTimeMillis()
        }
    }
}
