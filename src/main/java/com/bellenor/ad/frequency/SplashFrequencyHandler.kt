/*
 * Decides whether the splash-screen ad may show, from the first launch time and last display time
 * kept in a preference store, and records displays back to that store. canDisplayAd applies its
 * rules in a fixed order: the first-day block, then an early yes when nothing has been displayed,
 * then the once-per-day and five-hour rules. TestConfig flags can switch off either rule group.
 * The clock and the same-day check are passed in, so tests can fix the time.
 */
package com.bellenor.ad.frequency

import com.bellenor.ad.AdUnit
import com.bellenor.ad.gamLogger
import com.bellenor.sdk.data.datastore.SplashPreferenceStore
import java.util.Calendar

internal class SplashFrequencyHandler(
    private val store: SplashPreferenceStore = SplashPreferenceStore,
    private val timeProvider: () -> Long = { System.currentTimeMillis() },
    private val isTodayChecker: (Long) -> Boolean = { isToday(it) },
    private val testConfig: TestConfig = TestConfig(),
) : FrequencyHandler {
    companion object {
        /**
         * Compares year, month and day in the default time zone. It reads the system clock
         * directly rather than the injected timeProvider.
         */
        fun isToday(timeInMillis: Long): Boolean {
            val now = Calendar.getInstance().apply { this.timeInMillis = System.currentTimeMillis() }
            val nowYear = now.get(Calendar.YEAR)
            val nowMonth = now.get(Calendar.MONTH)
            val nowDay = now.get(Calendar.DAY_OF_MONTH)

            val calendar = Calendar.getInstance().apply { this.timeInMillis = timeInMillis }
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            return (year == nowYear) && (month == nowMonth) && (day == nowDay)
        }
    }

    // Each flag bypasses one rule group in canDisplayAd on its own.
    internal data class TestConfig(
        val skipFirstInstallRestriction: Boolean = false,
        val skipOneTimePerDayRestriction: Boolean = false,
    )

    override val adUnit: AdUnit = AdUnit.SPLASH_SCREEN

    override suspend fun canDisplayAd(): Boolean {
        val skipOneTimePerDayRestriction = testConfig.skipOneTimePerDayRestriction
        val skipFirstInstallRestriction = testConfig.skipFirstInstallRestriction
        val firstInstallTime = store.getFirstLaunchTime()

        // Don't display the splash on the first day of install (or when no first launch time is recorded)
        if ((firstInstallTime <= 0 || isTodayChecker(firstInstallTime)) && !skipFirstInstallRestriction) {
            gamLogger.logi("skip the splash due to the first day of install")
            return false
        }

        // Check last displaying time
        val lastDisplayedTime = store.getLastDisplayedTime()
        // Zero means no display has been recorded, so once the first-day rule passes the splash is
        // allowed.
        if (lastDisplayedTime == 0L) {
            return true
        }

        // When this rule is skipped, any recorded display still lets the splash show.
        if (!skipOneTimePerDayRestriction) {
            // Condition: Only display the splash once per day
            if (isTodayChecker(lastDisplayedTime)) {
                gamLogger.logi("skip the splash since it has already been displayed today.")
                return false
            }

            // Condition: The splash should not be displayed again until a period of 5 hours since the last displaying time
            val isMoreThan5HoursSinceLastDisplay = (timeProvider() - lastDisplayedTime) > 5 * 60 * 60 * 1000
            if (!isMoreThan5HoursSinceLastDisplay) {
                gamLogger.logi("skip the splash since the last displaying time is less than 5h.")
            }

            // This line is only reached on a different day, so the five-hour gap alone decides
            // here.
            return isMoreThan5HoursSinceLastDisplay
        }

        return true
    }

    // canDisplayAd reads its last displayed time from the same store that this call writes to.
    override suspend fun recordAdDisplayed() {
        store.recordSplashDisplayed()
    }

    // canDisplayAd only reads the first launch time, so this call must happen separately for the
    // first-day rule ever to lift.
    suspend fun recordFirstLaunchTime() {
        store.recordFirstLaunchTimeIfNeeded()
    }
}
