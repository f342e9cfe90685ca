/*
 * Base for views that show a Google native ad wrapped in an AdvanceAd. Assigning ad stores it and,
 * when it is not null, unwraps it and passes the NativeAd to the subclass's bindNativeAd. Setting
 * null only clears the field and leaves the current display as it is.
 */
package com.bellenor.view.widgets.ad

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.bellenor.ad.AdvanceAd

abstract class BaseNativeAdView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IAdView<AdvanceAd> {

    override var ad: AdvanceAd? = null
        set(value) {
            field = value
            if (value != null) {
                onBindAd(value)
            }
        }

    override fun onBindAd(ad: AdvanceAd) {
        val nativeAd = ad.ad
        bindNativeAd(nativeAd)
    }

    abstract fun bindNativeAd(nativeAd: NativeAd)

    /**
     * True only when a store name is present and the advertiser is null or empty.
     */
    fun adHasOnlyStore(nativeAd: NativeAd): Boolean {
        val store = nativeAd.store
        val advertiser = nativeAd.advertiser
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)
    }
}
