/*
 * Fetches weather through BellenorRepository, passing latitude, longitude and both timestamps in
 * that order, nulls included. The repository is injected lazily from SdkKoin, and a null Weather
 * is returned as is.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.Weather
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class FetchWeatherUseCase(
    private val latitude: String?,
    private val longitude: String?,
    private val startTimestamp: Long?,
    private val endTimestamp: Long?
) : ActionUseCase<Weather?>() {

    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute(): Weather? =
        bellenorRepository.fetchWeather(latitude, longitude, startTimestamp, endTimestamp)
}
