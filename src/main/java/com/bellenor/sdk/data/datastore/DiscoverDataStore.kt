/*
 * Supplies the lazily created DiscoverDataStore preferences store, along with the Boolean key
 * discover_banner_closed, under which the closed state of the Discover banner is kept.
 */
package com.bellenor.sdk.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

object DiscoverDataStore : BasePreferencesDataStore() {
	// Discover data store
	override val dataStore: DataStore<Preferences> by lazy { preferencesDataStore("DiscoverDataStore") }

	// Banner closed state
	val bannerClosedKey: Preferences.Key<Boolean> = booleanPreferencesKey("discover_banner_closed")
}
