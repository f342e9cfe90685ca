/*
 * Wraps an upstream weather flow so that every collected value passes through
 * WeatherTargetingCollector, which emits null unless the model allows weather for ad targeting.
 */
package com.bellenor.vm

import com.bellenor.sdk.domain.model.Weather
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WeatherTargetingFlow(private val upstream: Flow<Weather?>, val model: WeatherViewModel) : Flow<Weather?> {
    override suspend fun collect(collector: FlowCollector<Weather?>) {
        upstream.collect(WeatherTargetingCollector(collector, model))
    }
}
