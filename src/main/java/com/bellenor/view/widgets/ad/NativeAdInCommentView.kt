/*
 * Lays out a Google native ad for a comment list. Each asset view is registered with the
 * NativeAdView and shown only when the ad has that asset. setNativeAd comes last, so every asset
 * view is already registered when it is called. Store and advertiser registrations are cleared and
 * the sender line is hidden, so those fields never appear here.
 */
package com.bellenor.view.widgets.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.gms.ads.nativead.NativeAd
import com.bellenor.bellenor.databinding.AdInCommentViewBinding
import com.bellenor.view.helper.AdHelper

class NativeAdInCommentView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseNativeAdView(context, attrs, defStyleAttr) {

    private val binding = AdInCommentViewBinding.inflate(LayoutInflater.from(context), this)

    override fun bindNativeAd(nativeAd: NativeAd) {
        val adView = binding.nativeAdView

        adView.headlineView = binding.title
        binding.title.text = nativeAd.headline
        binding.title.isVisible = !nativeAd.headline.isNullOrEmpty()

        adView.bodyView = binding.desc
        if (!nativeAd.body.isNullOrEmpty()) {
            // The !! relies on the check above. When the body is empty, the old text stays but the
            // next line hides the view.
            AdHelper.setAdvertDesc(binding.desc, nativeAd.body!!)
        }
        binding.desc.isVisible = !nativeAd.body.isNullOrEmpty()

        adView.callToActionView = binding.action
        binding.action.text = nativeAd.callToAction
        binding.action.isVisible = !nativeAd.callToAction.isNullOrEmpty()

        adView.mediaView = binding.media
        binding.media.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        binding.media.setMediaContent(nativeAd.mediaContent)
        // The media is set before this check, so a null mediaContent is still passed to the media
        // view, which is then hidden.
        binding.media.isVisible = nativeAd.mediaContent != null

        adView.iconView = binding.avatar
        val icon = nativeAd.icon?.drawable
        // INVISIBLE rather than GONE keeps the avatar's space when the ad has no icon.
        binding.avatar.visibility = if (icon != null) View.VISIBLE else View.INVISIBLE
        binding.avatar.setImageDrawable(icon)

        // Clearing these keeps any views from an earlier bind from staying registered for store or
        // advertiser.
        adView.storeView = null
        adView.advertiserView = null
        binding.sender.text = null
        binding.sender.isGone = true

        adView.adChoicesView = binding.adChoices

        adView.setNativeAd(nativeAd)
    }

    fun setInfoClickListener(clickListener: View.OnClickListener?) {
        // Unlike the info buttons in the custom ad views, taps reach this listener without
        // throttling.
        binding.infoIcon.setOnClickListener(clickListener)
    }
}
