// Stand-in for the Google Mobile Ads API (play-services-ads-api): the native ad types. No ad fills here, so no
// instance is ever made; the types carry the assets the app reads.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoOptions

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val extras: Bundle
    abstract val icon: Image?
    abstract val advertiser: String?
    abstract val store: String?
    abstract val starRating: Double?
    abstract val price: String?
    abstract val images: List<Image>
    /**
     * Typed Any? here, as is adChoicesInfo below; the library returns a ResponseInfo and an
     * AdChoicesInfo.
     */
    abstract val responseInfo: Any?
    abstract val mediaContent: MediaContent?
    abstract val adChoicesInfo: Any?
    abstract fun destroy()

    abstract class Image {
        abstract val drawable: Drawable?
        abstract val uri: Uri?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}

interface NativeCustomFormatAd {
    val availableAssetNames: List<String>?
    fun getText(assetName: String): CharSequence?
    fun getImage(assetName: String): NativeAd.Image?
    fun performClick(assetName: String)
    fun recordImpression()
    fun destroy()

    fun interface OnCustomFormatAdLoadedListener {
        fun onCustomFormatAdLoaded(ad: NativeCustomFormatAd)
    }

    fun interface OnCustomClickListener {
        fun onCustomClick(ad: NativeCustomFormatAd, assetName: String)
    }
}

class NativeAdOptions private constructor(val videoOptions: VideoOptions?) {
    class Builder {
        private var videoOptions: VideoOptions? = null
        fun setVideoOptions(options: VideoOptions) = apply { videoOptions = options }
        fun build() = NativeAdOptions(videoOptions)
    }
}
