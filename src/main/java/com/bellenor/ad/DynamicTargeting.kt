/*
 * Defines extra per-request targeting data; the only variant shown carries weather readings copied
 * from a domain weather model, each kept nullable so missing readings can be left out.
 */
package com.bellenor.ad

interface DynamicTargeting {
    data class Weather(
        val eventWeatherType: String?,
        val eventAirTemperatureCelsius: Double?,
        val eventWindSpeedMetersPerSecond: Double?,
        val eventUvIndex: Double?,
        val eventIsDaylight: Boolean?,
    ) : DynamicTargeting

    companion object {
        /**
         * Returns null when no weather is given, so the request then carries no dynamic targeting.
         */
        fun fromWeather(weather: com.bellenor.sdk.domain.model.Weather?) =
            weather?.let {
                Weather(
                    it.adTargetingWeatherType,
                    it.airTemperatureCelsius,
                    it.windSpeedMetersPerSecond,
                    it.uvIndex,
                    weather.isLight
                )
            }
    }
}
