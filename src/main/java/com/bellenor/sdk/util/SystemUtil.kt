package com.bellenor.sdk.util

import android.content.Context
import com.bellenor.sdk.di.SdkKoin
import io.ktor.util.collections.ConcurrentSet
import java.util.Locale
import kotlinx.datetime.TimeZone
import org.koin.core.component.get

/**
 * System information provider.
 * Time zone ID and country code are overridable.
 */
object SystemUtil {

    data class IsoCountryCode(
        val iso2: String,
        val iso3: String
    ) {
        companion object {
            /**
             * Null, empty or unmapped input gives null, so an instance always holds a matching
             * ISO2/ISO3 pair.
             */
            fun fromIso2(iso2: String?): IsoCountryCode? {
                if (iso2.isNullOrEmpty()) {
                    return null
                }
                return CountryUtil.iso2To3CountryCode(iso2)?.let {
                    IsoCountryCode(iso2, it)
                }
            }

            fun fromIso3(iso3: String?): IsoCountryCode? {
                if (iso3.isNullOrEmpty()) {
                    return null
                }
                return CountryUtil.iso3To2CountryCode(iso3)?.let {
                    IsoCountryCode(it, iso3)
                }
            }
        }
    }

    /**
     * Built once, on first access, from telephony, the default locale, a guess from the system
     * time zone and any overrides set by then. Nulls are dropped. The concurrent set lets config
     * setters add codes later from any thread; a time zone override set after first access adds
     * nothing.
     */
    private val possibleIso2CountryCodes: MutableSet<String> by lazy {
        mutableSetOf<String?>(
            *CountryUtil.getIso2CountryCodesByTelephony(SdkKoin.get<Context>()).toTypedArray(),
            getDefaultLocale().country,
            CountryUtil.guessIso2CountryCodeByTimeZone(defaultTimeZoneId),
            overrideCountryCode?.iso2,
            overrideTimeZoneId?.let { CountryUtil.guessIso2CountryCodeByTimeZone(it) }
        ).filterNotNullTo(mutableSetOf<String>()).let { codes ->
            ConcurrentSet<String>().apply { addAll(codes) }
        }
    }
    /**
     * Read on every access, so a change to the system default zone is picked up.
     */
    private val defaultTimeZoneId: String
        get() = java.util.TimeZone.getDefault().id

    /**
     * Volatile so an override written by config on one thread is seen by readers on other threads.
     */
    @Volatile
    private var overrideTimeZoneId: String? = null

    @Volatile
    private var overrideCountryCode: IsoCountryCode? = null

    @JvmStatic
    val possibleCountriesIso2: Set<String>
        get() = possibleIso2CountryCodes

    @JvmStatic
    fun currentCountryIso2(): String {
        // Unlike defaultCountryIso2, the locale country is not normalised here, so it may be empty
        // or not two letters.
        return overrideCountryCode?.iso2 ?: getDefaultLocale().country
    }

    /**
     * Returns current locale. If a country override is set, the country code is replaced in the locale.
     */
    @JvmStatic
    fun currentLocale(): Locale {
        val locale = getDefaultLocale()
        // With no country override, the default locale is returned unchanged.
        val countryOverride = overrideCountryCode ?: return locale
        return createLocale(locale.language, countryOverride.iso2, locale.variant)
    }

    /**
     * Returns current time zone. If an override has been set then the override zone will be returned.
     */
    @JvmStatic
    fun currentTimeZone(): TimeZone {
        // An override ID that kotlinx-datetime can't resolve makes this throw.
        return overrideTimeZoneId?.let { TimeZone.of(zoneId = it) } ?: TimeZone.currentSystemDefault()
    }

    /**
     * Returns current time zone ID. If an override has been set then an existing override zone ID will be returned.
     */
    @JvmStatic
    fun currentTimeZoneId(): String {
        return overrideTimeZoneId ?: defaultTimeZoneId
    }

    /**
     * Gets default ISO2 country code from telephony, then the time zone, then the locale.
     */
    @JvmStatic
    fun defaultCountryIso2(): String {
        // 1) Try telephony first
        val fromTelephony = CountryUtil
            .getIso2CountryCodesByTelephony(SdkKoin.get<Context>())
            .firstOrNull()
        // Only the first telephony code is used; the others are ignored here.
        if (fromTelephony != null) return fromTelephony

        // 2) Try time zone
        val byTz = CountryUtil.guessIso2CountryCodeByTimeZone(defaultTimeZoneId)
        if (byTz != null) return byTz

        // 3) Fallback to locale (normalize to ISO-2)
        val rawLocale = getDefaultLocale().country
        // Two-letter values are used as is; any other value, including empty, goes through
        // ISO3-to-ISO2 lookup, which may yield null.
        val iso2FromLocale =
            if (rawLocale.length == 2) rawLocale
            else CountryUtil.iso3To2CountryCode(rawLocale)

        // 4) Final fallback
        return iso2FromLocale ?: "NO"
    }

    @JvmStatic
    fun defaultCountryIso3(): String {
        val iso2 = defaultCountryIso2()
        // Used when the derived ISO2 code has no ISO3 mapping.
        return CountryUtil.iso2To3CountryCode(iso2) ?: "NOR"
    }

    /**
     * Sets override configuration properties.
     * @param block the configuration block.
     */
    fun config(block: ConfigBuilder.() -> Unit) {
        // Setters apply at once, in call order. Both country setters write the same override, so
        // the last call wins; an unknown or null code clears it.
        object : ConfigBuilder {
            override fun setCountryIso2(iso2Code: String?) {
                overrideCountryCode = IsoCountryCode.fromIso2(iso2Code)?.also {
                    // Runs before the assignment, so this can trigger the lazy set's first build.
                    possibleIso2CountryCodes.add(it.iso2)
                }
            }

            override fun setCountryIso3(iso3Code: String?) {
                overrideCountryCode = IsoCountryCode.fromIso3(iso3Code)?.also {
                    possibleIso2CountryCodes.add(it.iso2)
                }
            }

            override fun setTimeZone(zoneId: String?) {
                // Not validated; null clears the override, and a bad ID only fails later in
                // currentTimeZone.
                overrideTimeZoneId = zoneId
            }
        }.block()
    }

    interface ConfigBuilder {

        /**
         * Sets a country ISO2 code override.
         */
        fun setCountryIso2(iso2Code: String?)

        /**
         * Sets a country ISO3 code override.
         */
        fun setCountryIso3(iso3Code: String?)

        /**
         * Sets a time zone override.
         */
        fun setTimeZone(zoneId: String?)
    }
}
