/*
 * Binds a Google native ad into a message-list row with the same steps as the comment variant:
 * register each asset view, show it only when the asset has content, and call setNativeAd last.
 * This row has no media, store or advertiser views.
 */
package com.bellenor.view.widgets.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.gms.ads.nativead.NativeAd
import com.bellenor.bellenor.databinding.AdMessageItemViewBinding
import com.bellenor.view.helper.AdHelper

class NativeAdMessageItemView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseNativeAdView(context, attrs, defStyleAttr) {

    private val binding = AdMessageItemViewBinding.inflate(LayoutInflater.from(context), this)

    override fun bindNativeAd(nativeAd: NativeAd) {
        val adView = binding.nativeAdView

        adView.headlineView = binding.title
        binding.title.text = nativeAd.headline
        binding.title.isVisible = !nativeAd.headline.isNullOrEmpty()

        adView.bodyView = binding.desc
        if (!nativeAd.body.isNullOrEmpty()) {
            AdHelper.setAdvertDesc(binding.desc, nativeAd.body!!)
        }
        binding.desc.isVisible = !nativeAd.body.isNullOrEmpty()

        adView.callToActionView = binding.action
        binding.action.text = nativeAd.callToAction
        binding.action.isVisible = !nativeAd.callToAction.isNullOrEmpty()

        adView.iconView = binding.avatar
        val icon = nativeAd.icon?.drawable
        // GONE when there is no icon, so the row closes the gap instead of leaving blank space.
        binding.avatar.isGone = icon == null
        binding.avatar.setImageDrawable(icon)

        adView.adChoicesView = binding.adChoices

        adView.setNativeAd(nativeAd)
    }

    fun setInfoClickListener(clickListener: View.OnClickListener?) {
        // Goes on the choice icon, not the ad choices container, and taps are passed on without
        // throttling.
        binding.choiceIcon.setOnClickListener(clickListener)
    }
}
