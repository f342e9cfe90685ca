/*
 * Keeps the user's chosen temperature and wind speed units in the "weather_forecast" preferences,
 * and falls back to a unit inferred from the device locale while nothing has been saved. Each unit
 * is stored as a string through autoSave, starting empty, and the public getters treat an empty
 * string as no choice and only then consult the locale. Temperature falls back to the first locale
 * of the system configuration, read through androidx LocalePreferences, while wind speed falls
 * back to a table keyed by three-letter country codes derived from the default Locale. No result
 * is cached, so every read reflects the latest save or locale.
 */
package com.bellenor.model.persist

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import androidx.core.text.util.LocalePreferences
import com.bellenor.model.SpeedUnit
import com.bellenor.model.TemperatureUnit
import com.bellenor.sdk.util.CountryUtil
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * As a singleton object, one instance serves every caller; it passes its own name to Preferences
 * just as UserBehaviorPreferences does with "user_behaviors", so the two keep separate names.
 */
internal object WeatherForecastPreference: Preferences("weather_forecast") {

    /**
     * Raw stored form of temperatureUnit; it starts empty and, being private, is written only by
     * the temperatureUnit setter, so an empty value means no unit has been saved yet.
     */
    private var temperatureUnitStr by autoSave("")
    /**
     * Raw stored form of speedUnit despite the wind name; it starts empty and only the speedUnit
     * setter writes it.
     */
    private var windUnitStr by autoSave("")

    /**
     * Each read checks the stored string again, so a value set a moment earlier or a locale change
     * shows up on the next get.
     */
    var temperatureUnit: TemperatureUnit
        get() {
            // Example: with nothing saved the stored string is empty and the result comes from
            // systemDefaultTemperatureUnit; after temperatureUnit = FAHRENHEIT the stored string
            // is "FAHRENHEIT", and that string is handed to TemperatureUnit.fromProtocolString.
            return if (temperatureUnitStr.isEmpty()) systemDefaultTemperatureUnit
            else TemperatureUnit.fromProtocolString(temperatureUnitStr)
        }
        set(value) {
            // Writes the enum constant's name, which is exactly what the getter later passes to
            // fromProtocolString, so renaming a TemperatureUnit constant changes the form of newly
            // stored values while older stored strings stay as they were.
            temperatureUnitStr = value.name
        }

    /**
     * Same pattern as temperatureUnit, but the fallback comes from speedUnitByLocale, which uses
     * the default Locale's country rather than the system configuration's locale list.
     */
    var speedUnit: SpeedUnit
        get() {
            // Any non-empty stored string skips the locale lookup entirely, so once a unit is
            // saved the device country no longer has any effect.
            return if (windUnitStr.isEmpty()) {
                // Recomputed on each read, so moving the default Locale to another country changes
                // the result until a unit is saved.
                speedUnitByLocale
            } else {
                // The stored value here is what the setter wrote, the SpeedUnit constant's name.
                SpeedUnit.fromProtocolString(windUnitStr)
            }
        }
        set(value) {
            // Writing any unit makes windUnitStr non-empty, so the locale fallback is never used
            // again unless that string is cleared elsewhere.
            windUnitStr = value.name
        }

    /**
     * Infer best speed unit depending on user's current locale
     *
     * @see systemDefaultTemperatureUnit
     */
    private val speedUnitByLocale : SpeedUnit
        get() {
            // Takes the country of the JVM default Locale and converts it to the three-letter form
            // the table is keyed by; the conversion's result is nullable, and a null result skips
            // the table.
            val iso3label = CountryUtil.iso2To3CountryCode(Locale.getDefault().country)
            // Stays null when the code is null or the country has no entry, which leads to the
            // fallback below.
            var unit : SpeedUnit? = null
            if (iso3label != null) {
                // Map lookup is an exact, case-sensitive string match, so a code in any other form
                // than the table's uppercase keys finds nothing.
                unit = defaultSpeedUnits[iso3label]
            }
            // Example: "DEU" gives KILOMETERS_PER_HOUR, "NOR" gives METERS_PER_SECOND, "USA" gives
            // MILES_PER_HOUR; a country absent from the table, or an unconvertible one, also ends
            // at MILES_PER_HOUR.
            return unit ?: SpeedUnit.MILES_PER_HOUR
        }

    /**
     * Default wind speed unit per ISO 3166-1 alpha-3 country code.
     */
    private val defaultSpeedUnits: Map<String, SpeedUnit> by lazy {
        // Built on first access through lazy, which by default synchronizes that first build, and
        // then reused for every later lookup; each entry maps a country to one of three units, and
        // with mapOf a repeated key would keep only its last value.
        mapOf(
                "AFG" to SpeedUnit.KILOMETERS_PER_HOUR,
                "ALB" to SpeedUnit.KILOMETERS_PER_HOUR,
                "DZA" to SpeedUnit.KILOMETERS_PER_HOUR,
                "ASM" to SpeedUnit.MILES_PER_HOUR,
                "AND" to SpeedUnit.KILOMETERS_PER_HOUR,
                "AGO" to SpeedUnit.KILOMETERS_PER_HOUR,
                "AIA" to SpeedUnit.MILES_PER_HOUR,
                "ATG" to SpeedUnit.MILES_PER_HOUR,
                "ARG" to SpeedUnit.KILOMETERS_PER_HOUR,
                "ARM" to SpeedUnit.METERS_PER_SECOND,
                "ABW" to SpeedUnit.KILOMETERS_PER_HOUR,
                "AUS" to SpeedUnit.KILOMETERS_PER_HOUR,
                "AUT" to SpeedUnit.KILOMETERS_PER_HOUR,
                "AZE" to SpeedUnit.METERS_PER_SECOND,
                "BHS" to SpeedUnit.MILES_PER_HOUR,
                "BHR" to SpeedUnit.KILOMETERS_PER_HOUR,
                "BGD" to SpeedUnit.KILOMETERS_PER_HOUR,
                "BRB" to SpeedUnit.MILES_PER_HOUR,
                "BLR" to SpeedUnit.METERS_PER_SECOND,
                "BEL" to SpeedUnit.KILOMETERS_PER_HOUR,
                "BLZ" to SpeedUnit.MILES_PER_HOUR,
                "BEN" to SpeedUnit.KILOMETERS_PER_HOUR,
                "BMU" to SpeedUnit.MILES_PER_HOUR,
                "BTN" to SpeedUnit.KILOMETERS_PER_HOUR,
                "BOL" to SpeedUnit.KILOMETERS_PER_HOUR,
                "BIH" to SpeedUnit.KILOMETERS_PER_HOUR,
                "BWA" to SpeedUnit.KILOMETERS_PER_HOUR,
                "BRA" to SpeedUnit.KILOMETERS_PER_HOUR,
                "IOT" to SpeedUnit.MILES_PER_HOUR,
                "VGB" to SpeedUnit.MILES_PER_HOUR,
                "BRN" to SpeedUnit.KILOMETERS_PER_HOUR,
                "BGR" to SpeedUnit.METERS_PER_SECOND,
                "BFA" to SpeedUnit.KILOMETERS_PER_HOUR,
                "BDI" to SpeedUnit.KILOMETERS_PER_HOUR,
                "KHM" to SpeedUnit.KILOMETERS_PER_HOUR,
                "CMR" to SpeedUnit.KILOMETERS_PER_HOUR,
                "CAN" to SpeedUnit.KILOMETERS_PER_HOUR,
                "CPV" to SpeedUnit.KILOMETERS_PER_HOUR,
                "CYM" to SpeedUnit.MILES_PER_HOUR,
                "CAF" to SpeedUnit.KILOMETERS_PER_HOUR,
                "TCD" to SpeedUnit.KILOMETERS_PER_HOUR,
                "CHL" to SpeedUnit.KILOMETERS_PER_HOUR,
                "CHN" to SpeedUnit.KILOMETERS_PER_HOUR,
                "COL" to SpeedUnit.KILOMETERS_PER_HOUR,
                "COM" to SpeedUnit.KILOMETERS_PER_HOUR,
                "COG" to SpeedUnit.KILOMETERS_PER_HOUR,
                "COK" to SpeedUnit.KILOMETERS_PER_HOUR,
                "CRI" to SpeedUnit.KILOMETERS_PER_HOUR,
                "CIV" to SpeedUnit.KILOMETERS_PER_HOUR,
                "HRV" to SpeedUnit.KILOMETERS_PER_HOUR,
                "CUB" to SpeedUnit.KILOMETERS_PER_HOUR,
                "CUW" to SpeedUnit.KILOMETERS_PER_HOUR,
                "CYP" to SpeedUnit.KILOMETERS_PER_HOUR,
                "CZE" to SpeedUnit.METERS_PER_SECOND,
                "DNK" to SpeedUnit.METERS_PER_SECOND,
                "DJI" to SpeedUnit.KILOMETERS_PER_HOUR,
                "DMA" to SpeedUnit.MILES_PER_HOUR,
                "DOM" to SpeedUnit.KILOMETERS_PER_HOUR,
                "ECU" to SpeedUnit.KILOMETERS_PER_HOUR,
                "EGY" to SpeedUnit.KILOMETERS_PER_HOUR,
                "SLV" to SpeedUnit.KILOMETERS_PER_HOUR,
                "GNQ" to SpeedUnit.KILOMETERS_PER_HOUR,
                "ERI" to SpeedUnit.KILOMETERS_PER_HOUR,
                "EST" to SpeedUnit.METERS_PER_SECOND,
                "ETH" to SpeedUnit.KILOMETERS_PER_HOUR,
                "FLK" to SpeedUnit.MILES_PER_HOUR,
                "FRO" to SpeedUnit.METERS_PER_SECOND,
                "FJI" to SpeedUnit.KILOMETERS_PER_HOUR,
                "FIN" to SpeedUnit.METERS_PER_SECOND,
                "FRA" to SpeedUnit.KILOMETERS_PER_HOUR,
                "GUF" to SpeedUnit.KILOMETERS_PER_HOUR,
                "PYF" to SpeedUnit.KILOMETERS_PER_HOUR,
                "GAB" to SpeedUnit.KILOMETERS_PER_HOUR,
                "GMB" to SpeedUnit.KILOMETERS_PER_HOUR,
                "GEO" to SpeedUnit.METERS_PER_SECOND,
                "DEU" to SpeedUnit.KILOMETERS_PER_HOUR,
                "GHA" to SpeedUnit.KILOMETERS_PER_HOUR,
                "GIB" to SpeedUnit.KILOMETERS_PER_HOUR,
                "GRC" to SpeedUnit.KILOMETERS_PER_HOUR,
                "GRL" to SpeedUnit.METERS_PER_SECOND,
                "GRD" to SpeedUnit.MILES_PER_HOUR,
                "GLP" to SpeedUnit.KILOMETERS_PER_HOUR,
                "GUM" to SpeedUnit.MILES_PER_HOUR,
                "GTM" to SpeedUnit.KILOMETERS_PER_HOUR,
                "GGY" to SpeedUnit.MILES_PER_HOUR,
                "GIN" to SpeedUnit.KILOMETERS_PER_HOUR,
                "GNB" to SpeedUnit.KILOMETERS_PER_HOUR,
                "GUY" to SpeedUnit.MILES_PER_HOUR,
                "HTI" to SpeedUnit.KILOMETERS_PER_HOUR,
                "HND" to SpeedUnit.KILOMETERS_PER_HOUR,
                "HKG" to SpeedUnit.KILOMETERS_PER_HOUR,
                "HUN" to SpeedUnit.METERS_PER_SECOND,
                "ISL" to SpeedUnit.METERS_PER_SECOND,
                "IND" to SpeedUnit.KILOMETERS_PER_HOUR,
                "IDN" to SpeedUnit.KILOMETERS_PER_HOUR,
                "IRN" to SpeedUnit.KILOMETERS_PER_HOUR,
                "IRQ" to SpeedUnit.KILOMETERS_PER_HOUR,
                "IRL" to SpeedUnit.KILOMETERS_PER_HOUR,
                "IMN" to SpeedUnit.MILES_PER_HOUR,
                "ISR" to SpeedUnit.KILOMETERS_PER_HOUR,
                "ITA" to SpeedUnit.KILOMETERS_PER_HOUR,
                "JAM" to SpeedUnit.MILES_PER_HOUR,
                "JPN" to SpeedUnit.KILOMETERS_PER_HOUR,
                "JEY" to SpeedUnit.MILES_PER_HOUR,
                "JOR" to SpeedUnit.KILOMETERS_PER_HOUR,
                "KAZ" to SpeedUnit.METERS_PER_SECOND,
                "KEN" to SpeedUnit.KILOMETERS_PER_HOUR,
                "KIR" to SpeedUnit.KILOMETERS_PER_HOUR,
                "PRK" to SpeedUnit.KILOMETERS_PER_HOUR,
                "KOR" to SpeedUnit.KILOMETERS_PER_HOUR,
                "KWT" to SpeedUnit.KILOMETERS_PER_HOUR,
                "KGZ" to SpeedUnit.METERS_PER_SECOND,
                "LAO" to SpeedUnit.KILOMETERS_PER_HOUR,
                "LVA" to SpeedUnit.METERS_PER_SECOND,
                "LBN" to SpeedUnit.KILOMETERS_PER_HOUR,
                "LSO" to SpeedUnit.KILOMETERS_PER_HOUR,
                "LBR" to SpeedUnit.KILOMETERS_PER_HOUR,
                "LBY" to SpeedUnit.KILOMETERS_PER_HOUR,
                "LIE" to SpeedUnit.KILOMETERS_PER_HOUR,
                "LTU" to SpeedUnit.METERS_PER_SECOND,
                "LUX" to SpeedUnit.KILOMETERS_PER_HOUR,
                "MAC" to SpeedUnit.KILOMETERS_PER_HOUR,
                "MKD" to SpeedUnit.KILOMETERS_PER_HOUR,
                "MDG" to SpeedUnit.KILOMETERS_PER_HOUR,
                "MWI" to SpeedUnit.KILOMETERS_PER_HOUR,
                "MYS" to SpeedUnit.KILOMETERS_PER_HOUR,
                "MDV" to SpeedUnit.KILOMETERS_PER_HOUR,
                "MLI" to SpeedUnit.KILOMETERS_PER_HOUR,
                "MLT" to SpeedUnit.KILOMETERS_PER_HOUR,
                "MHL" to SpeedUnit.MILES_PER_HOUR,
                "MTQ" to SpeedUnit.KILOMETERS_PER_HOUR,
                "MRT" to SpeedUnit.KILOMETERS_PER_HOUR,
                "MUS" to SpeedUnit.KILOMETERS_PER_HOUR,
                "MYT" to SpeedUnit.KILOMETERS_PER_HOUR,
                "MEX" to SpeedUnit.KILOMETERS_PER_HOUR,
                "FSM" to SpeedUnit.MILES_PER_HOUR,
                "MDA" to SpeedUnit.METERS_PER_SECOND,
                "MCO" to SpeedUnit.KILOMETERS_PER_HOUR,
                "MNG" to SpeedUnit.METERS_PER_SECOND,
                "MNE" to SpeedUnit.KILOMETERS_PER_HOUR,
                "MSR" to SpeedUnit.MILES_PER_HOUR,
                "MAR" to SpeedUnit.KILOMETERS_PER_HOUR,
                "MOZ" to SpeedUnit.KILOMETERS_PER_HOUR,
                "MMR" to SpeedUnit.KILOMETERS_PER_HOUR,
                "NAM" to SpeedUnit.KILOMETERS_PER_HOUR,
                "NRU" to SpeedUnit.KILOMETERS_PER_HOUR,
                "NPL" to SpeedUnit.KILOMETERS_PER_HOUR,
                "NLD" to SpeedUnit.METERS_PER_SECOND,
                "NCL" to SpeedUnit.KILOMETERS_PER_HOUR,
                "NZL" to SpeedUnit.KILOMETERS_PER_HOUR,
                "NIC" to SpeedUnit.KILOMETERS_PER_HOUR,
                "NER" to SpeedUnit.KILOMETERS_PER_HOUR,
                "NGA" to SpeedUnit.KILOMETERS_PER_HOUR,
                "NIU" to SpeedUnit.KILOMETERS_PER_HOUR,
                "NFK" to SpeedUnit.KILOMETERS_PER_HOUR,
                "MNP" to SpeedUnit.MILES_PER_HOUR,
                "NOR" to SpeedUnit.METERS_PER_SECOND,
                "OMN" to SpeedUnit.KILOMETERS_PER_HOUR,
                "PAK" to SpeedUnit.KILOMETERS_PER_HOUR,
                "PLW" to SpeedUnit.MILES_PER_HOUR,
                "PSE" to SpeedUnit.KILOMETERS_PER_HOUR,
                "PAN" to SpeedUnit.KILOMETERS_PER_HOUR,
                "PNG" to SpeedUnit.KILOMETERS_PER_HOUR,
                "PRY" to SpeedUnit.KILOMETERS_PER_HOUR,
                "PER" to SpeedUnit.KILOMETERS_PER_HOUR,
                "PHL" to SpeedUnit.KILOMETERS_PER_HOUR,
                "POL" to SpeedUnit.METERS_PER_SECOND,
                "PRT" to SpeedUnit.KILOMETERS_PER_HOUR,
                "PRI" to SpeedUnit.MILES_PER_HOUR,
                "QAT" to SpeedUnit.KILOMETERS_PER_HOUR,
                "REU" to SpeedUnit.KILOMETERS_PER_HOUR,
                "ROU" to SpeedUnit.METERS_PER_SECOND,
                "RUS" to SpeedUnit.METERS_PER_SECOND,
                "RWA" to SpeedUnit.KILOMETERS_PER_HOUR,
                "KNA" to SpeedUnit.MILES_PER_HOUR,
                "LCA" to SpeedUnit.MILES_PER_HOUR,
                "VCT" to SpeedUnit.MILES_PER_HOUR,
                "WSM" to SpeedUnit.KILOMETERS_PER_HOUR,
                "SMR" to SpeedUnit.KILOMETERS_PER_HOUR,
                "STP" to SpeedUnit.KILOMETERS_PER_HOUR,
                "SAU" to SpeedUnit.KILOMETERS_PER_HOUR,
                "SEN" to SpeedUnit.KILOMETERS_PER_HOUR,
                "SRB" to SpeedUnit.KILOMETERS_PER_HOUR,
                "SYC" to SpeedUnit.KILOMETERS_PER_HOUR,
                "SLE" to SpeedUnit.KILOMETERS_PER_HOUR,
                "SGP" to SpeedUnit.KILOMETERS_PER_HOUR,
                "SXM" to SpeedUnit.KILOMETERS_PER_HOUR,
                "SVK" to SpeedUnit.METERS_PER_SECOND,
                "SVN" to SpeedUnit.KILOMETERS_PER_HOUR,
                "SLB" to SpeedUnit.KILOMETERS_PER_HOUR,
                "SOM" to SpeedUnit.KILOMETERS_PER_HOUR,
                "ZAF" to SpeedUnit.KILOMETERS_PER_HOUR,
                "SSD" to SpeedUnit.KILOMETERS_PER_HOUR,
                "ESP" to SpeedUnit.KILOMETERS_PER_HOUR,
                "LKA" to SpeedUnit.KILOMETERS_PER_HOUR,
                "SDN" to SpeedUnit.KILOMETERS_PER_HOUR,
                "SUR" to SpeedUnit.KILOMETERS_PER_HOUR,
                "SJM" to SpeedUnit.METERS_PER_SECOND,
                "SWZ" to SpeedUnit.KILOMETERS_PER_HOUR,
                "SWE" to SpeedUnit.METERS_PER_SECOND,
                "CHE" to SpeedUnit.KILOMETERS_PER_HOUR,
                "SYR" to SpeedUnit.KILOMETERS_PER_HOUR,
                "TWN" to SpeedUnit.KILOMETERS_PER_HOUR,
                "TJK" to SpeedUnit.METERS_PER_SECOND,
                "TZA" to SpeedUnit.KILOMETERS_PER_HOUR,
                "THA" to SpeedUnit.KILOMETERS_PER_HOUR,
                "TLS" to SpeedUnit.KILOMETERS_PER_HOUR,
                "TGO" to SpeedUnit.KILOMETERS_PER_HOUR,
                "TON" to SpeedUnit.KILOMETERS_PER_HOUR,
                "TTO" to SpeedUnit.MILES_PER_HOUR,
                "TUN" to SpeedUnit.KILOMETERS_PER_HOUR,
                "TUR" to SpeedUnit.KILOMETERS_PER_HOUR,
                "TKM" to SpeedUnit.METERS_PER_SECOND,
                "TCA" to SpeedUnit.MILES_PER_HOUR,
                "TUV" to SpeedUnit.KILOMETERS_PER_HOUR,
                "UGA" to SpeedUnit.KILOMETERS_PER_HOUR,
                "UKR" to SpeedUnit.METERS_PER_SECOND,
                "ARE" to SpeedUnit.KILOMETERS_PER_HOUR,
                "GBR" to SpeedUnit.MILES_PER_HOUR,
                "USA" to SpeedUnit.MILES_PER_HOUR,
                "UMI" to SpeedUnit.MILES_PER_HOUR,
                "URY" to SpeedUnit.KILOMETERS_PER_HOUR,
                "UZB" to SpeedUnit.METERS_PER_SECOND,
                "VUT" to SpeedUnit.KILOMETERS_PER_HOUR,
                "VEN" to SpeedUnit.KILOMETERS_PER_HOUR,
                "VNM" to SpeedUnit.KILOMETERS_PER_HOUR,
                "VIR" to SpeedUnit.MILES_PER_HOUR,
                "WLF" to SpeedUnit.KILOMETERS_PER_HOUR,
                "ESH" to SpeedUnit.KILOMETERS_PER_HOUR,
                "YEM" to SpeedUnit.KILOMETERS_PER_HOUR,
                "ZMB" to SpeedUnit.KILOMETERS_PER_HOUR,
                "ZWE" to SpeedUnit.KILOMETERS_PER_HOUR
        )
    }


    /**
     * Whenever this preference cannot be found, or when system's locale changes, this value might change accordingly.
     */
    @get:JvmStatic
    val systemDefaultTemperatureUnit: TemperatureUnit
        get() {
            // Reads locales from Resources.getSystem(), the system-wide configuration, so an
            // app-specific locale set on the app's own resources is not seen here.
            val locales: LocaleListCompat = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
            // Uses the first listed system locale when there is one and falls back to
            // Locale.getDefault() when the list is empty or its first entry is null; the elvis
            // return below only applies if that whole expression still comes out null.
            val locale = (if (!locales.isEmpty && locales.get(0) != null) locales.get(0) else Locale.getDefault())
                ?: return TemperatureUnit.CELSIUS // unlikely

            // LocalePreferences.getTemperatureUnit returns one of its string constants for the
            // locale, and this when maps those strings onto the app's own TemperatureUnit enum.
            return when (LocalePreferences.getTemperatureUnit(locale)) {
                // Example: a locale whose preference resolves to celsius yields CELSIUS, one that
                // resolves to fahrenheit yields FAHRENHEIT.
                LocalePreferences.TemperatureUnit.CELSIUS -> TemperatureUnit.CELSIUS
                // Any other value, such as kelvin, lands in the else branch and becomes CELSIUS,
                // since the app enum is only mapped for these two.
                LocalePreferences.TemperatureUnit.FAHRENHEIT -> TemperatureUnit.FAHRENHEIT
                else -> TemperatureUnit.CELSIUS
            }
        }
}
