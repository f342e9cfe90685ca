/*
 * Wraps an upstream weather flow so that every collected value passes through
 * WeatherInfoCollector, which emits null unless the model allows displaying weather.
 */
package com.bellenor.vm

import com.bellenor.sdk.domain.model.Weather
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WeatherInfoFlow(private val upstream: Flow<Weather?>, val model: WeatherViewModel) : Flow<Weather?> {
    override suspend fun collect(collector: FlowCollector<Weather?>) {
        upstream.collect(WeatherInfoCollector(collector, model))
    }
}
