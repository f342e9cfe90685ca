/*
 * Holds one weather reading as an immutable value that Android can pass between components through
 * a Parcel.
 */
package com.bellenor.sdk.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Every field but isLight is nullable, and nothing here keeps the paired temperature and
 * wind-speed units consistent with each other.
 */
@Keep
@Parcelize
data class Weather(
    val adTargetingWeatherType: String?,
    val airTemperatureCelsius: Double?,
    val airTemperatureFahrenheit: Double?,
    val windSpeedMetersPerSecond: Double?,
    val windSpeedMilesPerHour: Double?,
    val windSpeedKilometersPerHour: Double?,
    val isLight: Boolean,
    val weatherSymbolCode: String?,
    val uvIndex: Double?
) : Parcelable
