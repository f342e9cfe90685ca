package com.bellenor.sdk.platform

/**
 * Sentry wrapper for SDK capture used to report and diagnose errors.
 */
interface Sentry {
    /**
     * Overloaded by argument type: an exception or a plain message.
     */
    fun capture(exception: Throwable)
    fun capture(message: String)
}
