/*
 * Sealed base for ad wrappers tied to a unit. Its companion factories wrap native or custom-format
 * ads, and parseColor turns a color string into an Int or null.
 */
package com.bellenor.ad

import android.graphics.Color

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

sealed class BaseAd(val unit: AdUnit) {
    var isDestroyed: Boolean = false

    abstract fun destroy()

    companion object {
        fun fromNativeAd(ad: NativeAd, unit: AdUnit): BaseAd = AdvanceAd(ad, unit)

        fun fromCustomNativeAd(ad: NativeCustomFormatAd, unit: AdUnit): BaseAd = CustomAd(ad, unit)

        fun parseColor(colorString: String?): Int? {
            if (colorString.isNullOrEmpty()) {
                return null
            }
            // Color.parseColor throws on unrecognized strings, and any throwable here becomes
            // null.
            return try {
                Color.parseColor(colorString)
            } catch (ignored: Throwable) {
                null
            }
        }
    }
}
