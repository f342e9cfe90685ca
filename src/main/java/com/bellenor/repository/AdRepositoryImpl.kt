/*
 * Handles ad loading and the bookkeeping for a new user's ad-free period. Each ad request goes
 * through loadAd. For splash-screen units, loadAd first checks a lazily created frequency handler,
 * then asks AdManager using the application context; the typed loaders narrow the result with a
 * safe cast. recordNewUserCreated stores a profile id and its creation time. recordUserLoggedIn
 * matches that id and writes the time ads may start, which isInAdFreePeriod reads back. A window
 * is only granted when the creation record for that id exists before recordUserLoggedIn runs.
 */
package com.bellenor.repository

import com.bellenor.Runtime
import com.bellenor.ad.AdFreeDataStore
import com.bellenor.ad.AdManager
import com.bellenor.ad.AdPreferences
import com.bellenor.ad.AdRequest
import com.bellenor.ad.AdUnit
import com.bellenor.ad.AdvanceAd
import com.bellenor.ad.BaseAd
import com.bellenor.ad.CustomAd
import com.bellenor.ad.SplashFrequencyHandler
import com.bellenor.ad.gamLogger
import com.bellenor.app.AppConfig
import com.bellenor.sdk.config.AutoTestConfig
import com.bellenor.sdk.util.time.format.DateTimeFormatter
import com.bellenor.sdk.util.time.format.DayOfMonthFormat
import com.bellenor.sdk.util.time.format.HourFormat
import com.bellenor.sdk.util.time.format.MinuteFormat
import com.bellenor.sdk.util.time.format.MonthFormat
import com.bellenor.sdk.util.time.format.YearFormat
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes

class AdRepositoryImpl : AdRepository {
    /**
     * Length of the ad-free window in milliseconds: 30 days is 2,592,000,000 ms in production, and
     * 5 minutes is 300,000 ms otherwise.
     */
    internal val AD_FREE_DURATION = if (AppConfig.PRODUCTION) 30.days.inWholeMilliseconds
    else 5.minutes.inWholeMilliseconds

    companion object {
        internal fun createSplashFrequencyHandler(): SplashFrequencyHandler {
            return SplashFrequencyHandler(
                testConfig = SplashFrequencyHandler.TestConfig(
                    skipFirstInstallRestriction = AutoTestConfig.skipSplashDoNotDisplayWhileFirstInstall,
                    skipOneTimePerDayRestriction = AutoTestConfig.skipSplashOnTimePerDay
                )
            )
        }

        /**
         * Used only for log lines that are written outside production.
         */
        internal fun createDateFormatter(): DateTimeFormatter {
            return DateTimeFormatter.Builder()
                .minute(MinuteFormat.MM)
                .hour(HourFormat.HH)
                .dayOfMonth(DayOfMonthFormat.DD)
                .month(MonthFormat.MMMM)
                .year(YearFormat.YYYY)
                .build()
        }
    }

    /**
     * Built on first use, then shared by loadAd, checkSplashAdFrequency and both splash record
     * calls, so they all see the same counts.
     */
    private val splashFrequencyHandler by lazy { createSplashFrequencyHandler() }
    internal val dateFormatter by lazy { createDateFormatter() }

    /**
     * Returns null both when the splash limit blocks the request and when loading throws, so
     * callers cannot tell these cases apart. Only SPLASH_SCREEN units are frequency-checked.
     */
    private suspend fun loadAd(request: AdRequest): BaseAd? {
        val unit = request.unit
        if (unit == AdUnit.SPLASH_SCREEN) {
            if (!splashFrequencyHandler.canDisplayAd()) {
                gamLogger.logw("can't load the ad for $unit due to it has exceeded the number of times")
                return null
            }
        }
        return try {
            val appContext = Runtime.getApplicationContext()
            AdManager.loadAd(appContext, request)
        } catch (e: Exception) {
            gamLogger.loge("load ad failed: ${e.message}")
            null
        }
    }

    override suspend fun checkSplashAdFrequency(): Boolean {
        return splashFrequencyHandler.canDisplayAd()
    }

    override suspend fun isInAdFreePeriod(): Boolean {
        // Reads only the first value the store emits; if the flow ends without a value,
        // firstOrNull gives null, which compares as false.
        return AdFreeDataStore.data.map { preferences ->
            val startTime = preferences[AdFreeDataStore.startDisplayAdTime]
            // A missing, zero or negative start time means there is no ad-free window.
            if (startTime == null || startTime <= 0) return@map false
            val currentTime = Clock.System.now().toEpochMilliseconds()
            if (!AppConfig.PRODUCTION) {
                gamLogger.logi("currentTime: ${dateFormatter.format(currentTime)}")
                gamLogger.logi("startDisplayAdTime: ${dateFormatter.format(startTime)}")
            }
            // Ad free while now is before the start time. For example, outside production a
            // profile created at 1,000 gets a start time of 301,000, so at 200,000 this returns
            // true and at 301,000 it returns false.
            currentTime < startTime
        }.firstOrNull() == true
    }

    override suspend fun loadCustomAd(request: AdRequest): CustomAd? {
        // If the loaded ad is of another type, the safe cast turns it into null.
        return loadAd(request) as? CustomAd
    }

    override suspend fun loadNativeAd(request: AdRequest): AdvanceAd? {
        return loadAd(request) as? AdvanceAd
    }

    override suspend fun recordFirstLaunchTime() {
        splashFrequencyHandler.recordFirstLaunchTime()
    }

    override suspend fun recordLastAccessedGroupActivity(groupActivity: String?) {
        // A null group activity is stored as an empty string.
        AdPreferences.lastAccessedGroupActivity = groupActivity ?: ""
    }

    override suspend fun recordNewUserCreated(profileId: String) {
        AdFreeDataStore.edit {
            // Record the newly created user, which becomes eligible for an ad-free period
            // once it logs in.
            it[AdFreeDataStore.createdProfileId] = profileId
            it[AdFreeDataStore.createdTime] = Clock.System.now().toEpochMilliseconds()
            // Clears any earlier window, so the new profile gets its window only when it logs in.
            it.remove(AdFreeDataStore.startDisplayAdTime)
            gamLogger.logi("A new user registered: ${profileId}")
        }
    }

    override suspend fun recordSplashAdDisplayed() {
        splashFrequencyHandler.recordAdDisplayed()
    }

    override suspend fun recordUserLoggedIn(profileId: String) {
        AdFreeDataStore.edit {
            // Only the most recently created profile qualifies. Any other id, or no stored id,
            // goes to the else branch, which removes the start time.
            if (profileId == it[AdFreeDataStore.createdProfileId]) {
                val createdTime = it[AdFreeDataStore.createdTime]
                if (createdTime != null) {
                    // The recorded created user is ad free for AD_FREE_DURATION, counted
                    // from its profile creation time.
                    val startAdDisplayTime = createdTime + AD_FREE_DURATION
                    if (!AppConfig.PRODUCTION) {
                        gamLogger.logi("A new user logged in: $profileId, it's ad free until ${dateFormatter.format(Instant.fromEpochMilliseconds(startAdDisplayTime))}")
                    }
                    it[AdFreeDataStore.startDisplayAdTime] = startAdDisplayTime
                } else {
                    it.remove(AdFreeDataStore.startDisplayAdTime)
                }
            } else {
                if (!AppConfig.PRODUCTION) {
                    gamLogger.logi("Old user logged in: $profileId, it's not ad free")
                }
                it.remove(AdFreeDataStore.startDisplayAdTime)
            }
        }
    }
}
