/*
 * Holds one weather reading as a Parcelable built by @Parcelize; temperature and wind speed come
 * in several units side by side, and nullable fields may be missing.
 */
package com.bellenor.model.pojo

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Weather(val adTargetingWeatherType: String?, val airTemperatureCelsius: Double?,
    val airTemperatureFahrenheit: Double?, val windSpeedMetersPerSecond: Double?,
    val windSpeedMilesPerHour: Double?, val windSpeedKilometersPerHour: Double?, val isLight: Boolean,
    val weatherSymbolCode: String?, val uvIndex: Double?) : Parcelable
