/*
 * Keeps debug records in the debug_records preferences DataStore, which is created lazily on first
 * use; callers write entries with save and observe all of them through data.
 */
package com.bellenor.sdk.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Clock

object DebugRecordsStore {
	private val dataStore: DataStore<Preferences> by lazy { preferencesDataStore("debug_records") }

	/**
	 * Flow of the stored debug records.
	 */
	val data: Flow<Preferences> get() = dataStore.data

	/**
	 * Overwrites any earlier record under the same key; the stored string is the current instant,
	 * a space, then the value.
	 */
	suspend fun save(key: String, value: String) {
		dataStore.edit { preferences ->
			preferences[stringPreferencesKey(key)] = Clock.System.now().toString() + " " + value
		}
	}
}
