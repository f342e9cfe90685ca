/*
 * Declares a preferences DataStore named AdFreeDataStore, with keys for a created profile ID, a
 * new-user creation time and a time to start displaying ads.
 */
package com.bellenor.ad

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.bellenor.sdk.data.datastore.BasePreferencesDataStore
import com.bellenor.sdk.data.datastore.preferencesDataStore

object AdFreeDataStore: BasePreferencesDataStore() {
    /**
     * Built lazily, so the store is created only on first access.
     */
    override val dataStore: DataStore<Preferences> by lazy {
        preferencesDataStore("AdFreeDataStore")
    }

    val createdProfileId = stringPreferencesKey("created_profile_id")
    // The time for creating new user
    val createdTime = longPreferencesKey("new_user_created_time")
    val startDisplayAdTime = longPreferencesKey("start_display_ad_time")
}
