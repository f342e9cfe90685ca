/*
 * Stores in the splash_advert preferences when the app first launched and when the splash ad was
 * last shown, and uses both times to gate the splash. recordFirstLaunchTime must run on launch so
 * shouldDisplaySplash can recognise the install day. recordSplashAdDisplayed must run after each
 * display so the once-per-day and five-hour rules apply.
 */
package com.bellenor.model.persist

import com.bellenor.ad.gamLogger
import com.bellenor.app.AppConfig
import com.bellenor.utils.DateUtils

object SplashPreference : Preferences("splash_advert") {
    private var firstLaunchTimeAfterInstalled: Long by autoSave(0L)
    private var lastDisplayedTime: Long by autoSave(0L)

    var isSplashAdEnabled: Boolean by autoSave(false)

    fun recordFirstLaunchTime() {
        // Only the first call writes, so the install day stays fixed.
        if (firstLaunchTimeAfterInstalled > 0) return
        firstLaunchTimeAfterInstalled = System.currentTimeMillis()
    }

    fun recordSplashAdDisplayed() {
        lastDisplayedTime = System.currentTimeMillis()
    }

    fun shouldDisplaySplash(): Boolean {
        val forceDisplayOnTimePerDay = AppConfig.FOR_AUTO_TEST &&
            OnlyForTestPreferences.skipSplashOnTimePerDay
        val doNotDisplayWhileFirstlyInstall = AppConfig.FOR_AUTO_TEST &&
            OnlyForTestPreferences.skipSplashDoNotDisplayWhileFirstInstall

        // The splash is refused on the install day and while no first launch has been recorded,
        // unless the test flag skips this check.
        if ((firstLaunchTimeAfterInstalled > 0 && !DateUtils.isToday(firstLaunchTimeAfterInstalled)) ||
            doNotDisplayWhileFirstlyInstall
        ) {
            if (lastDisplayedTime == 0L) {
                return true
            } else if (DateUtils.isToday(lastDisplayedTime) && !forceDisplayOnTimePerDay) {
                gamLogger.logi("skip the splash since it has already been displayed today.")
                return false
            } else if (forceDisplayOnTimePerDay) {
                return true
            } else {
                // This branch is reached only when the last display was before today. Shown at
                // 23:00, the splash is skipped at 02:00 next day because only 3h have passed, and
                // it shows at 05:00 after 6h.
                val displayable =
                    System.currentTimeMillis() - lastDisplayedTime > 5 * DateUtils.HOUR_IN_MILLIS
                if (!displayable) {
                    gamLogger.logi("skip the splash since the last displaying time is less than 5h.")
                }
                return displayable
            }
        }

        gamLogger.logi("skip the splash due to the first day of install")
        return false
    }
}
