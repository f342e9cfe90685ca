/*
 * Stores a single place through the repository that SdkKoin injects; the work happens only when
 * execute is called, not when the use case is built.
 */
package com.bellenor.sdk.domain.usecase.location

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.repository.LocationRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class SavePlaceUseCase(private val location: PlaceLocation) : ActionUseCase<Unit>() {
    private val locationRepository: LocationRepository by SdkKoin.inject()
    override suspend fun execute() {
        locationRepository.savePlace(location)
    }
}
