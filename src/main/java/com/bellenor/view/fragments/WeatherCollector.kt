/*
 * Passes each emitted Weather value straight to the fragment's updateWeatherInfo, with no
 * filtering.
 */
package com.bellenor.view.fragments

import com.bellenor.sdk.domain.model.Weather

class WeatherCollector(private val fragment: BellenorPageFragment) {
    suspend operator fun invoke(weather: Weather) {
        fragment.updateWeatherInfo(weather)
    }
}
