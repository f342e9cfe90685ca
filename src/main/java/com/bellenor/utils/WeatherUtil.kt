/*
 * Turns a Weather's temperature, wind speed and symbol code into display text, a text colour and
 * an icon drawable. Temperature and speed take the field that matches the chosen unit, round it to
 * a whole number and format it with a fixed UK locale. When that field is null they return an
 * empty string. The icon and description lookups build resource names from the symbol at runtime,
 * and the icon lookup checks day and night key sets that are read once from string arrays.
 */
package com.bellenor.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.appcompat.content.res.AppCompatResources
import com.bellenor.model.SpeedUnit
import com.bellenor.model.TemperatureUnit
import com.bellenor.sdk.domain.model.Weather
import com.bellenor.bellenor.R
import java.util.Locale

object WeatherUtil {

    private const val KEY_ALL = "all"
    private const val KEY_DAY = "day"
    private const val KEY_NIGHT = "night"

    /**
     * Built the first time a day or night check runs, so the string arrays are read only once for
     * the object's lifetime.
     */
    private val iconKeys by lazy {
        parseIconKeys()
    }

    private fun dayIconExists(symbol: String): Boolean {
        // True only when the day array lists the symbol with the day suffix; for example, rain is
        // checked as rain_day.
        return iconKeys[KEY_DAY]?.contains(symbol + "_" + KEY_DAY) ?: false
    }

    private fun nightIconExists(symbol: String): Boolean {
        return iconKeys[KEY_NIGHT]?.contains(symbol + "_" + KEY_NIGHT) ?: false
    }

    private fun parseIconKeys(): Map<String, Set<String>> {
        val resources = appContext().resources
        val allKeys = resources.getStringArray(R.array.weather_icon_keys)
        val nightKeys = resources.getStringArray(R.array.weather_icon_keys_night)
        val dayKeys = resources.getStringArray(R.array.weather_icon_keys_day)
        return mapOf(
            KEY_ALL to allKeys.toHashSet(),
            KEY_DAY to dayKeys.toHashSet(),
            KEY_NIGHT to nightKeys.toHashSet()
        )
    }

    fun formatTemperature(weather: Weather, temperatureUnit: TemperatureUnit): String {
        val temperature = when (temperatureUnit) {
            TemperatureUnit.CELSIUS -> weather.airTemperatureCelsius
            TemperatureUnit.FAHRENHEIT -> weather.airTemperatureFahrenheit
        } ?: return ""
        // Math.round rounds half up to a Long, so 21.5 becomes 22 and -2.5 becomes -2.
        val temperatureLong = Math.round(temperature)
        // The locale is fixed to UK, so unit symbols and number format do not follow the device
        // locale; SHORT width gives abbreviated units.
        return MeasureFormat.getInstance(Locale.UK, MeasureFormat.FormatWidth.SHORT)
            .format(
                when (temperatureUnit) {
                    TemperatureUnit.FAHRENHEIT -> Measure(
                        temperatureLong,
                        MeasureUnit.FAHRENHEIT
                    )

                    TemperatureUnit.CELSIUS -> Measure(temperatureLong, MeasureUnit.CELSIUS)
                }
            )
    }

    fun formatWindSpeed(context: Context, weather: Weather, speedUnit: SpeedUnit): String {
        val speed = when (speedUnit) {
            SpeedUnit.MILES_PER_HOUR -> weather.windSpeedMilesPerHour
            SpeedUnit.METERS_PER_SECOND -> weather.windSpeedMetersPerSecond
            SpeedUnit.KILOMETERS_PER_HOUR -> weather.windSpeedKilometersPerHour
        } ?: return ""
        val speedLong = Math.round(speed)
        val speedFormatted = MeasureFormat.getInstance(Locale.UK, MeasureFormat.FormatWidth.SHORT)
            .format(
                when (speedUnit) {
                    SpeedUnit.MILES_PER_HOUR -> Measure(speedLong, MeasureUnit.MILE_PER_HOUR)
                    SpeedUnit.METERS_PER_SECOND -> Measure(speedLong, MeasureUnit.METER_PER_SECOND)
                    SpeedUnit.KILOMETERS_PER_HOUR -> Measure(
                        speedLong,
                        MeasureUnit.KILOMETER_PER_HOUR
                    )
                }
            )
        // The leading separator lets the result be appended straight after other text, and a
        // missing speed returns an empty string, so no stray separator appears.
        return " · " + speedFormatted
    }

    fun getTemperatureColor(
        context: Context,
        weather: Weather,
        temperatureUnit: TemperatureUnit
    ): Int = when (temperatureUnit) {
        TemperatureUnit.CELSIUS -> {
            // A missing Celsius value counts as 0.0, and rounding happens before the comparison:
            // -0.4 rounds to 0 and gets brand_color, while 0.5 rounds to 1 and gets text_primary.
            val temperatureLong = Math.round(weather.airTemperatureCelsius ?: 0.0)
            if (temperatureLong > 0) {
                context.resources.getColor(R.color.text_primary)
            } else {
                context.resources.getColor(R.color.brand_color)
            }
        }

        // Fahrenheit readings use text_primary whatever their value.
        TemperatureUnit.FAHRENHEIT -> {
            context.resources.getColor(R.color.text_primary)
        }
    }

    fun getWeatherIconSymbolCode(symbol: String?, isNight: Boolean): Drawable? {
        if (symbol.isNullOrEmpty()) {
            return null
        }
        // Falls back to the bare symbol when no suffixed variant is listed for the requested time
        // of day; for example, a night request for a symbol listed only in the day set uses the
        // plain name.
        var iconKey = symbol
        if (isNight) {
            if (nightIconExists(symbol)) {
                iconKey = symbol + "_" + KEY_NIGHT
            }
        } else {
            if (dayIconExists(symbol)) {
                iconKey = symbol + "_" + KEY_DAY
            }
        }
        // getIdentifier returns 0 when no drawable has this name, and that case is turned into
        // null below.
        val resId = appContext().resources.getIdentifier(
            iconKey,
            "drawable",
            appContext().packageName
        )
        if (resId == 0) {
            return null
        }
        return AppCompatResources.getDrawable(appContext(), resId)
    }

    fun getWeatherTextBySymbolCode(symbol: String?): CharSequence {
        if (symbol.isNullOrEmpty()) {
            return ""
        }
        // Looks up a string resource named weather_ plus the symbol; an unknown symbol gets
        // resource id 0 and yields an empty string.
        val textId = appContext().resources.getIdentifier(
            "weather_" + symbol,
            "string",
            appContext().packageName
        )
        if (textId == 0) {
            return ""
        }
        return appContext().getString(textId)
    }
}
