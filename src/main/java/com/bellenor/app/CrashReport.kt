package com.bellenor.app

import io.sentry.Sentry
import io.sentry.protocol.User

/**
 * Crash and error reports through Sentry (set up by its init provider from the manifest).
 */
object CrashReport {

    @JvmStatic
    fun isInitialized(): Boolean = Sentry.isEnabled()

    @JvmStatic
    fun log(e: Throwable) {
        Sentry.captureException(e)
    }

    @JvmStatic
    fun log(message: String) {
        Sentry.captureMessage(message)
    }

    /**
     * Ties later reports to the user's tracking id; null clears it.
     */
    @JvmStatic
    fun logUser(trackingId: String?) {
        Sentry.setUser(trackingId?.let { User().apply { id = it } })
    }
}
