/*
 * Persists lineup preferences in a preferences DataStore named "lineup_settings": per-group team
 * size and visibility, plus one global swipe-tips flag. Per-group keys embed the group id, so
 * groups never share values.
 */
package com.bellenor.sdk.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import com.bellenor.sdk.domain.model.lineup.LineupVisibility
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

object LineupSettingsStore : BasePreferencesDataStore() {

    internal fun geTeamSizeKey(groupId: String) = intPreferencesKey("${groupId}_team_size")
    internal fun getVisibilityKey(groupId: String) = intPreferencesKey("${groupId}_visibility")
    internal val swipeTipsShownKey = booleanPreferencesKey("isSwipeTipsShown")

    override val dataStore: DataStore<Preferences> by lazy { preferencesDataStore(name = "lineup_settings") }

    /**
     * Reads only the current snapshot; returns null when this group has no saved size.
     */
    suspend fun getTeamSize(groupId: String): Int? {
        return dataStore.data.map { preferences ->
            preferences[geTeamSizeKey(groupId)]
        }.firstOrNull()
    }

    suspend fun setTeamSize(groupId: String, size: Int) {
        edit {
            it[geTeamSizeKey(groupId)] = size
        }
    }

    suspend fun getVisibility(groupId: String): LineupVisibility? {
        return dataStore.data.map { preferences ->
            preferences[getVisibilityKey(groupId)]?.let { LineupVisibility.entries[it] }
        }.firstOrNull()
    }

    suspend fun setVisibility(groupId: String, visibility: LineupVisibility) {
        edit {
            it[getVisibilityKey(groupId)] = visibility.ordinal
        }
    }


    fun isSwipeTipsShown(): Flow<Boolean> {
        // Emits false until setSwipeTipsShown runs.
        return dataStore.data.map { it[swipeTipsShownKey] ?: false }
    }

    /**
     * Only ever writes true; nothing here resets it.
     */
    suspend fun setSwipeTipsShown() = edit { it[swipeTipsShownKey] = true }
}
