package com.bellenor.vm

import com.bellenor.sdk.domain.model.Weather
import kotlinx.coroutines.flow.FlowCollector

class WeatherTargetingCollector(
    private val collector: FlowCollector<Weather?>,
    private val model: WeatherViewModel
) : FlowCollector<Weather?> {
    override suspend fun emit(value: Weather?) {
        // Checks bellenorBackup, the last successfully fetched bellenor, not the bellenor most recently
        // requested.
        collector.emit(value.takeIf { model.shouldLoadWeatherForAdTargeting(model.bellenorBackup) })
    }
}
