/*
 * Fetches one place's details by id within a session token and, unless autoSave is false, stores
 * the result among saved places before returning it.
 */
package com.bellenor.sdk.domain.usecase.location

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.repository.LocationRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class LookupPlaceUseCase(
    private val sessionToken: String,
    private val placeId: String,
    private val autoSave: Boolean = true,
) : ActionUseCase<PlaceLocation?>() {
    private val locationRepository: LocationRepository by SdkKoin.inject()
    override suspend fun execute(): PlaceLocation? {
        val lookup = locationRepository.lookupPlace(sessionToken, placeId)
        // A null lookup is returned as is and never saved.
        if (autoSave && lookup != null) {
            locationRepository.savePlace(lookup)
        }
        return lookup
    }
}
