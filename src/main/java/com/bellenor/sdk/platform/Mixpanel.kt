/*
 * Analytics calls for widget-presented events and named events with arguments.
 */
package com.bellenor.sdk.platform

interface Mixpanel {
    fun frcWidgetPresented()
    fun groupWidgetPresented()
    fun paymentWidgetPresented()
    fun trackEvent(name: String, vararg args: Any?)
}
