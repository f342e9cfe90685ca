/*
 * Wraps a custom-format native ad and reads its named text and image assets once, at construction,
 * into properties. Clicks, impressions and destroy are passed on to the wrapped ad, and local
 * flags record impression and destroy.
 */
package com.bellenor.ad

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

class CustomAd(val ad: NativeCustomFormatAd, unit: AdUnit) : BaseAd(unit) {
    /**
     * This becomes true only through recordImpression().
     */
    var isViewed: Boolean = false
        private set

    val title: CharSequence? = ad.getText("title")

    val bodyText: CharSequence? = ad.getText("bodyText")
    val bodyText2: CharSequence? = ad.getText("bodyText2")
    val bodyText3: CharSequence? = ad.getText("bodyText3")
    val bodyText4: CharSequence? = ad.getText("bodyText4")

    /**
     * Image assets become URI strings. The value is null when the asset or its URI is missing.
     */
    val brandLogo: String? = ad.getImage("brandLogo")?.uri?.toString()
    val bodyImage: String? = ad.getImage("bodyImage")?.uri?.toString()

    val ctaText: CharSequence? = ad.getText("ctaText")

    /**
     * Only the exact text "true" counts. A missing asset or any other text gives false.
     */
    val isInternal: Boolean = ad.getText("isInternal") == "true"

    val deeplink: String? = ad.getText("deeplink")?.toString()
    val redirectUrl: String? = ad.getText("redirectUrl")?.toString()

    val brandColor: Int? = BaseAd.parseColor(ad.getText("brandColor")?.toString())

    fun getImage(key: String): NativeAd.Image? {
        return ad.getImage(key)
    }

    fun getText(key: String): CharSequence? {
        return ad.getText(key)
    }

    fun performClick(tag: String) {
        ad.performClick(tag)
    }

    fun recordImpression() {
        ad.recordImpression()
        // The flag is set after the wrapped ad records the impression.
        isViewed = true
    }

    override fun destroy() {
        gamLogger.logi(">>> destroy custom ad: $unit")
        ad.destroy()
        // The flag is set only after the wrapped ad is destroyed.
        isDestroyed = true
    }
}
