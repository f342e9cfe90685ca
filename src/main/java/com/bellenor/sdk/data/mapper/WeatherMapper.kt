package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.network.model.weather.ApiWeather
import com.bellenor.sdk.domain.model.Weather

/**
 * Maps the network [ApiWeather] to the domain [Weather] model.
 */
internal fun ApiWeather.toDomain(): Weather =
    Weather(
        adTargetingWeatherType = adTargetingWeatherType,
        airTemperatureCelsius = airTemperatureCelsius,
        airTemperatureFahrenheit = airTemperatureFahrenheit,
        windSpeedMetersPerSecond = windSpeedMetersPerSecond,
        windSpeedMilesPerHour = windSpeedMilesPerHour,
        windSpeedKilometersPerHour = windSpeedKilometersPerHour,
        isLight = isLight,
        weatherSymbolCode = weatherSymbolCode,
        uvIndex = uvIndex,
    )
