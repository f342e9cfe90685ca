package com.bellenor.app

/**
 * Audience measurement: one visit each time a session opens or the app comes to the foreground.
 */
object Medietall {

    @JvmStatic
    fun track() {
        BellenorAnalytics.getInstance().trackEvent("App visit")
    }
}
