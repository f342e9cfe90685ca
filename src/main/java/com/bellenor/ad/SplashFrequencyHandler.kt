package com.bellenor.ad

import com.bellenor.sdk.data.datastore.SplashPreferenceStore
import java.util.Calendar

/**
 * Handle the display of splash ads based on frequency rules.
 *
 * Display rules:
 * 1. No ad is displayed on the first install day (or if no first launch time is recorded)
 * 2. Subsequent ads are displayed only if last display was >5 hours ago
 * 3. Maximum one ad per day
 */
class SplashFrequencyHandler(
    private val store: SplashPreferenceStore = SplashPreferenceStore,
    private val timeProvider: () -> Long = { System.currentTimeMillis() },
    private val isTodayChecker: (Long) -> Boolean = { isToday(it) },
    private val testConfig: TestConfig = TestConfig(),
) {
    /**
     * Check if an ad can be displayed based on frequency rules.
     *
     * @return true if ad should be displayed, false otherwise
     */
    suspend fun canDisplayAd(): Boolean {
        val skipOneTimePerDayRestriction = testConfig.skipOneTimePerDayRestriction
        val skipFirstInstallRestriction = testConfig.skipFirstInstallRestriction

        // check if it is the first day of installation
        val firstInstallTime = store.getFirstLaunchTime()
        // A missing or non-positive first launch time counts as install day, so no ad shows until
        // a launch time is recorded and a calendar day has passed.
        val isFirstDayAfterInstall = firstInstallTime <= 0 || isTodayChecker.invoke(firstInstallTime)
        // skip the show in the first install day.
        if (isFirstDayAfterInstall && !skipFirstInstallRestriction) {
            gamLogger.logi("skip the splash due to the first day of install")
            return false
        }

        val lastDisplayedTime = store.getLastDisplayedTime()

        // A device that never showed a splash gets one at once, with no 5-hour check.
        if (lastDisplayedTime == 0L) {
            return true
        }

        // Days are calendar days, so a late-evening display does not block the next morning. The
        // 5-hour rule below still can: 22:00 then 02:00 is skipped, 03:01 shows.
        if (isTodayChecker.invoke(lastDisplayedTime) && !skipOneTimePerDayRestriction) {
            gamLogger.logi("skip the splash since it has already been displayed today.")
            return false
        }

        // Skipping the daily limit also skips the 5-hour interval, so every launch shows an ad.
        if (skipOneTimePerDayRestriction) {
            return true
        }

        // make sure the interval of two displays is over 5h.
        val currentTime = timeProvider.invoke()
        // 5 * 60 * 60 * 1000 = 18,000,000 ms. Exactly 5 hours is still too soon. A future last
        // display time gives a negative gap and skips.
        val passed = currentTime - lastDisplayedTime > 5 * 60 * 60 * 1000L
        if (!passed) {
            gamLogger.logi("skip the splash since the last displaying time is less than 5h.")
        }
        return passed
    }

    /**
     * Record that an ad was displayed.
     */
    suspend fun recordAdDisplayed() {
        store.recordSplashDisplayed()
    }

    /**
     * Record the first launch time for initialization.
     */
    suspend fun recordFirstLaunchTime() {
        store.recordFirstLaunchTimeIfNeeded()
    }

    // Both flags default to false, so every rule applies unless a caller opts out.
    data class TestConfig(
        val skipFirstInstallRestriction: Boolean = false,
        val skipOneTimePerDayRestriction: Boolean = false,
    )

    companion object {
        /**
         * Check if a timestamp is from today.
         */
        fun isToday(timeInMillis: Long): Boolean {
            // Get today's date
            val calendar = Calendar.getInstance().apply {
                this.timeInMillis = System.currentTimeMillis()
            }
            val todayYear = calendar.get(Calendar.YEAR)
            val todayMonth = calendar.get(Calendar.MONTH)
            val todayDay = calendar.get(Calendar.DAY_OF_MONTH)

            // Parse the timestamp
            calendar.timeInMillis = timeInMillis
            // Only year, month and day are compared, in the default time zone, so hours never
            // matter.
            val installYear = calendar.get(Calendar.YEAR)
            val installMonth = calendar.get(Calendar.MONTH)
            val installDay = calendar.get(Calendar.DAY_OF_MONTH)

            // Compare date components
            return installYear == todayYear &&
                installMonth == todayMonth &&
                installDay == todayDay
        }
    }
}
