package com.bellenor.sdk.platform

import com.bellenor.sdk.di.SdkKoin

/**
 * Resolved once on first access. If Koin has no Mixpanel at that moment, the no-op stays for the
 * process lifetime.
 */
val mixpanel: Mixpanel by lazy {
    resolveMixpanel()
}

private fun resolveMixpanel(): Mixpanel {
    // Falls back to a no-op implementation when none is registered in the root scope.
    val resolved = SdkKoin.getKoin().getOrNull<Mixpanel>()
    if (resolved != null) return resolved
    return object : Mixpanel {
        override fun frcWidgetPresented() {}
        override fun groupWidgetPresented() {}
        override fun paymentWidgetPresented() {}
        override fun trackEvent(name: String, vararg args: Any?) {}
    }
}
