/*
 * Awaits the splash advert's deferred load and then opens the home screen with the advert and a
 * success flag, so a failed load gives null and false.
 */
package com.bellenor.view.activities

import com.bellenor.ad.CustomAd
import com.bellenor.app.BellenorAnalytics
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

private fun advertLoadFailureMessage(e: Throwable): String = "load advert/image failed, skip the splash advert: $e"

// Waits for the splash advert, logs how long that took and then opens the home screen.
internal suspend fun LaunchActivity.awaitAdvertAndGoToHome(deferred: Deferred<CustomAd?>) {
    val startTime = System.currentTimeMillis()
    var success = false
    var result: CustomAd? = null
    try {
        result = deferred.await()
        success = true
    } catch (e: Throwable) {
        // If this coroutine itself was cancelled, this rethrows and the home screen is not opened.
        // A failure of the deferred alone falls through to the log and the navigation.
        currentCoroutineContext().ensureActive()
        logger.logw { advertLoadFailureMessage(e) }
        if (e is TimeoutCancellationException) {
            BellenorAnalytics.getInstance().splashAdvertTimeout(LaunchActivity.maxDelayTime)
        }
    } finally {
        // Runs on success, on failure and on cancellation alike.
        val time = System.currentTimeMillis() - startTime
        logger.logi { "wait advert/image time used: ${time}ms" }
    }
    gotoHomeScreen(result, success)
}
