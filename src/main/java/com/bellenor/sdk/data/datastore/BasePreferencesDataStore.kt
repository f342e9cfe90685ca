/*
 * Base for Preferences-backed stores, exposing edit so that keys are changed in one atomic
 * DataStore transaction.
 */
package com.bellenor.sdk.data.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

abstract class BasePreferencesDataStore : BaseDataStore<Preferences>() {
    suspend fun edit(transform: suspend (MutablePreferences) -> Unit): Preferences =
        dataStore.edit(transform)
}
