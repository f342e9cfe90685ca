// Stand-in for the Google Mobile Ads API (play-services-ads-api): an ad loader whose every request ends in
// onAdFailedToLoad with "no fill", as no ad server is reached.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

class AdLoader private constructor(private val adUnitId: String, private val listener: AdListener?) {

    fun loadAd(request: AdManagerAdRequest) {
        Handler(Looper.getMainLooper()).post {
            listener?.onAdFailedToLoad(LoadAdError(ERROR_CODE_NO_FILL, "No fill for $adUnitId", "com.google.android.gms.ads"))
        }
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var listener: AdListener? = null

        /**
         * The listener is ignored here, unlike the library, which calls it with each native ad
         * that loads.
         */
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = this

        fun forCustomFormatAd(
            formatId: String,
            loadedListener: NativeCustomFormatAd.OnCustomFormatAdLoadedListener,
            clickListener: NativeCustomFormatAd.OnCustomClickListener?
        ) = this

        fun withNativeAdOptions(options: NativeAdOptions) = this

        fun withAdListener(listener: AdListener) = apply { this.listener = listener }

        fun build() = AdLoader(adUnitId, listener)
    }

    private companion object {
        const val ERROR_CODE_NO_FILL = 3
    }
}
