/*
 * Process-wide build flags and identifiers, each a var delegated to AtomicProperty with the
 * default shown, so callers can overwrite them at runtime; isProduction alone starts true.
 */
package com.bellenor.sdk.config

import com.bellenor.sdk.util.AtomicProperty

object BuildConfig {

    var isDebug: Boolean by AtomicProperty(false)
    var isLoggable: Boolean by AtomicProperty(false)
    var isProduction: Boolean by AtomicProperty(true)
    var isAutoTest: Boolean by AtomicProperty(false)
    var versionName: String by AtomicProperty("1.0.0")
    var versionCode: Int by AtomicProperty(1)
    var applicationId: String by AtomicProperty("com.bellenor.bellenor")
    var unleashClientKey: String by AtomicProperty("")
}
