/*
 * Loads suggested time zones for one country code and language, passing both plus the app's assets
 * to the location repository.
 */
package com.bellenor.sdk.domain.usecase.location

import android.content.Context
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.LocationRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.model.location.SearchedTimeZone
import org.koin.core.component.inject

class SuggestedTimeZoneUseCase(
    private val countryCode: String,
    private val language: String,
) : ActionUseCase<List<SearchedTimeZone>>() {

    private val locationRepository: LocationRepository by SdkKoin.inject()
    /**
     * Resolved lazily through SdkKoin on first access, so a Context must be registered there
     * before execute is called.
     */
    private val context: Context by SdkKoin.inject()

    override suspend fun execute(): List<SearchedTimeZone> {
        return locationRepository.loadSuggestedTimeZone(
            countryCode = countryCode,
            language = language,
            assets = context.assets,
        )
    }
}
