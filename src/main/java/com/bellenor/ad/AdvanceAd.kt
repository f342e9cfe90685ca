/*
 * Wraps a native ad so destroy logs the unit, releases the ad, then sets isDestroyed.
 */
package com.bellenor.ad

import com.google.android.gms.ads.nativead.NativeAd

class AdvanceAd(val ad: NativeAd, unit: AdUnit) : BaseAd(unit) {
    override fun destroy() {
        gamLogger.logi(">>> destroy native ad: $unit")
        ad.destroy()
        isDestroyed = true
    }
}
