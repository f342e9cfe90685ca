/*
 * Stores a single boolean flag, whether the welcome was shown, in a preferences DataStore named
 * "coaches_corner". It reads the flag as a Flow and writes it through a suspend setter.
 */
package com.bellenor.sdk.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object CoachedCornerDatastore : BasePreferencesDataStore() {
    override val dataStore: DataStore<Preferences> by lazy {
        preferencesDataStore("coaches_corner")
    }

    private val WELCOME_DISPLAYED = booleanPreferencesKey("welcome_displayed")

    /**
     * Reads as false both when the key was never written and when it holds false, because a
     * missing key gives null and only true passes the equality check.
     */
    val isWelcomeDisplayed: Flow<Boolean>
        get() = dataStore.data.map { preferences -> preferences[WELCOME_DISPLAYED] == true }

    suspend fun setWelcomeDisplayed(displayed: Boolean) {
        edit { preferences ->
            preferences[WELCOME_DISPLAYED] = displayed
        }
    }
}
