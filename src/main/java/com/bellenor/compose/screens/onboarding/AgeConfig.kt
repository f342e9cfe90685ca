package com.bellenor.compose.screens.onboarding

import com.bellenor.sdk.util.CountryUtil
import com.bellenor.sdk.util.time.max
import com.bellenor.sdk.util.time.now
import com.bellenor.sdk.util.time.startOfMonth
import com.bellenor.utils.DateUtils

import kotlin.ranges.LongRange

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

object AgeConfig {
    /**
     * Minimum allowed age (in years) for age consent selection.
     */
    private const val MIN_AGE: Int = 3

    /**
     * Fallback consent age (in years) when no country value can be determined.
     */
    private const val FALLBACK_AGE: Int = 16

    private val defaultAges: Map<String, Int> by lazy {
        mapOf(
            "NOR" to 15,
            "GBR" to 15,
            "USA" to 16,
            "DEU" to 15,
        )
    }

    /**
     * Resolve the consent age (in years) from ISO-3 country code.
     *
     * If [profileIso3Country] is null or empty, fallback to our coarse time-zone guess.
     */
    private fun getAgeNeedConsent(profileIso3Country: String?): Int {
        val countryCode =
            if (profileIso3Country.isNullOrEmpty()) {
                // If the device gives no guess, the ISO-2 code "NO" is converted instead.
                guessIso3CountryCodeByTimeZone()
            } else {
                profileIso3Country
            }
        return getAgeNeedConsentByCountry(countryCode)
    }

    private fun getAgeNeedConsentByCountry(iso3CountryCode: String?): Int {
        if (iso3CountryCode.isNullOrEmpty()) {
            return FALLBACK_AGE
        }
        // Countries not in the table use the fallback age of 16.
        return defaultAges[iso3CountryCode] ?: FALLBACK_AGE
    }

    /**
     * Best-effort country hint from device time zone identifier.
     */
    private fun guessIso3CountryCodeByTimeZone(): String? = CountryUtil.iso2To3CountryCode(CountryUtil.guessIso2CountryCodeByTimeZone() ?: "NO")

    /**
     * Picker range for birthdate selection:
     * - oldest: 3 years before the visible max (one day before month start)
     * - latest: minimum age defined by consent age
     */
    fun getConsentAgeRange(
        timezone: TimeZone,
        profileIso3Country: String?,
    ): LongRange {
        val minAgeInYears = getAgeNeedConsent(profileIso3Country)

        val today = LocalDateTime.now(timezone)
        val timeOfDay = LocalTime.max()
        // Both bounds count back from the last day of the previous month, so the range only
        // changes once a month.
        val newestCap = today.date.startOfMonth().minus(1, DateTimeUnit.DAY)

        val oldestLocalDate = newestCap.minus(MIN_AGE, DateTimeUnit.YEAR)
        val latestLocalDate = newestCap.minus(minAgeInYears, DateTimeUnit.YEAR)

        // This gives an empty range when the consent age is not above MIN_AGE.
        if (oldestLocalDate <= latestLocalDate) {
            return LongRange.EMPTY
        }

        val oldest = LocalDateTime(oldestLocalDate, timeOfDay).toInstant(timezone)
        val latest = LocalDateTime(latestLocalDate, timeOfDay).toInstant(timezone)
        // The range runs from the earlier instant to the later one. With consent age 15 it covers
        // birthdates from 15 to 3 years before that anchor day, each at the day's last moment.
        return latest.toEpochMilliseconds()..oldest.toEpochMilliseconds()
    }

    fun getInitialDateTime(
        timezone: TimeZone,
        maxTime: Long,
        defaultTimestamp: Long?,
    ): LocalDateTime {
        // A default is kept only if it is no more than 194 years before maxTime. Otherwise the
        // picker starts 36 years before now.
        if (defaultTimestamp != null && defaultTimestamp >= maxTime - 194L * DateUtils.YEAR_IN_MILLIS) {
            return Instant.fromEpochMilliseconds(defaultTimestamp).toLocalDateTime(timezone)
        } else {
            val now = LocalDateTime.now(timezone)
            val defaultDate = now.date.minus(36, DateTimeUnit.YEAR)
            return LocalDateTime(defaultDate, now.time)
        }
    }

    /**
     * newest = startOfMonth - 1 day - 3y, then use the end of that day in local time
     */
    fun getMaxTimeInMills(timezone: TimeZone): Long {
        val today = LocalDateTime.now(timezone)
        val timeOfDay = LocalTime.max()
        // This matches the upper bound of getConsentAgeRange.
        val newestCap =
            today.date.startOfMonth()
                .minus(1, DateTimeUnit.DAY)
                .minus(MIN_AGE, DateTimeUnit.YEAR)
        val newestLocalDateTime = LocalDateTime(newestCap, timeOfDay)
        return newestLocalDateTime.toInstant(timezone).toEpochMilliseconds()
    }
}
