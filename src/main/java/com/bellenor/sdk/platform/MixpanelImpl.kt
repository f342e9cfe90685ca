/*
 * Forwards each Mixpanel call unchanged to BellenorAnalytics, fetching its instance on every call;
 * trackEvent spreads its arguments back into a vararg.
 */
package com.bellenor.sdk.platform

import com.bellenor.app.BellenorAnalytics

class MixpanelImpl : Mixpanel {
    override fun frcWidgetPresented() = BellenorAnalytics.getInstance().frcWidgetPresented()
    override fun groupWidgetPresented() = BellenorAnalytics.getInstance().groupWidgetPresented()
    override fun paymentWidgetPresented() = BellenorAnalytics.getInstance().paymentWidgetPresented()
    override fun trackEvent(name: String, vararg args: Any?) = BellenorAnalytics.getInstance().trackEvent(name, *args)
}
