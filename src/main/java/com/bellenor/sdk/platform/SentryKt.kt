@file:JvmName("SentryKt")

package com.bellenor.sdk.platform

import com.bellenor.sdk.di.SdkKoin

/**
 * The app-provided [Sentry] from the SDK DI scope, or a no-op instance if none is registered.
 */
val sentry: Sentry by lazy {
    // Resolved once, on first access; a Sentry registered later is never picked up.
    SdkKoin.getKoin().getOrNull<Sentry>() ?: object : Sentry {
        override fun capture(exception: Throwable) {}
        override fun capture(message: String) {}
    }
}
