/*
 * Holds one weather reading, with temperature and wind speed each given in several units, for
 * decoding with kotlinx.serialization.
 */
package com.bellenor.sdk.data.network.model.weather

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the input decodes to null, or to false for
 * isLight, instead of failing.
 */
@Serializable
internal data class ApiWeather(
    val adTargetingWeatherType: String? = null,
    val airTemperatureCelsius: Double? = null,
    val airTemperatureFahrenheit: Double? = null,
    val windSpeedMetersPerSecond: Double? = null,
    val windSpeedMilesPerHour: Double? = null,
    val windSpeedKilometersPerHour: Double? = null,
    val isLight: Boolean = false,
    val weatherSymbolCode: String? = null,
    val uvIndex: Double? = null
)
