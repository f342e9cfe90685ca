/*
 * Returns saved places from the SdkKoin-injected repository, searched by keyword or, with no
 * keyword, loaded without one.
 */
package com.bellenor.sdk.domain.usecase.location

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.repository.LocationRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class FindSavedPlaceUseCase(private val keyword: String) : ActionUseCase<List<PlaceLocation>>() {
    private val locationRepository: LocationRepository by SdkKoin.inject()
    override suspend fun execute(): List<PlaceLocation> {
        // Only a zero-length keyword takes this branch; a keyword of spaces still goes to
        // findSavedPlace.
        return if (keyword.isEmpty()) {
            locationRepository.loadSavedPlace(100)
        } else {
            locationRepository.findSavedPlace(keyword)
        }
    }
}
