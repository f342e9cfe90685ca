/*
 * Passes the keyword straight to the repository's time zone search and returns its list; the
 * repository is resolved from SdkKoin lazily, on first execute.
 */
package com.bellenor.sdk.domain.usecase.location

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.location.SearchedTimeZone
import com.bellenor.sdk.domain.repository.LocationRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class SearchTimeZoneUseCase(private val keyword: String) : ActionUseCase<List<SearchedTimeZone>>() {
    private val locationRepository: LocationRepository by SdkKoin.inject()
    override suspend fun execute(): List<SearchedTimeZone> {
        return locationRepository.searchTimeZone(keyword)
    }
}
