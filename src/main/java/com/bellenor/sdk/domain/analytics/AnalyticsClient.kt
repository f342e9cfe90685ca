/*
 * Declares a single call that reports a named event with any number of extra values.
 */
package com.bellenor.sdk.domain.analytics

interface AnalyticsClient {
    fun trackEvent(
        name: String,
        vararg args: Any
    )
}
