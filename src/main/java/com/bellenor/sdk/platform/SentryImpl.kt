/*
 * Forwards every captured exception or message straight to CrashReport.log, adding nothing.
 */
package com.bellenor.sdk.platform

import com.bellenor.app.CrashReport

class SentryImpl : Sentry {

    override fun capture(exception: Throwable) {
        CrashReport.log(exception)
    }

    override fun capture(message: String) {
        CrashReport.log(message)
    }
}
