/*
 * Stores a "banner closed" flag that nothing here sets back to false. It reports banner visibility
 * as a Flow derived from that flag.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.datastore.DiscoverDataStore
import com.bellenor.sdk.domain.repository.DiscoverRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DiscoverRepositoryImpl() : DiscoverRepository {
    override suspend fun closeBanner() {
        val bannerClosedKey = DiscoverDataStore.bannerClosedKey
        DiscoverDataStore.edit { preferences ->
            preferences[bannerClosedKey] = true
        }
    }

    override fun observeBannerVisibility(): Flow<Boolean> {
        val bannerClosedKey = DiscoverDataStore.bannerClosedKey
        // A missing key counts as visible; visibility turns false only after closeBanner has
        // stored true.
        return DiscoverDataStore.data.map { preferences ->
            preferences[bannerClosedKey] != true
        }
    }
}
