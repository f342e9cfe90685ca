/*
 * Native ad row shown among comments. setElementsToParent registers this layout's views with the
 * NativeAdView so the SDK knows which view holds each asset. onBindAd fills those views from an
 * AdvanceAd before handing the ad to bindAdToNativeAdView.
 */
package com.bellenor.view.widgets.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.gms.ads.nativead.NativeAdView
import com.bellenor.ad.AdvanceAd
import com.bellenor.bellenor.databinding.AdInCommentViewBinding
import com.bellenor.utils.dp
import com.bellenor.view.helper.AdHelper

class AdvanceAdInCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseNativeAdView(context, attrs, defStyleAttr) {

    private val binding = AdInCommentViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        setPadding(16.dp(), 0, 0, 0)
    }

    override fun setElementsToParent(parent: NativeAdView) {
        parent.headlineView = binding.title
        parent.bodyView = binding.desc
        parent.callToActionView = binding.action
        parent.iconView = binding.avatar
        parent.mediaView = binding.media
        // Center crop fills the media area and trims whatever overflows, so media keeps its aspect
        // ratio.
        parent.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        parent.adChoicesView = binding.adChoices
        parent.imageView = binding.image
    }

    override fun onBindAd(ad: AdvanceAd) {
        binding.title.text = ad.title

        binding.action.text = ad.ctaText
        // An empty or null call-to-action hides the button rather than showing a blank one.
        binding.action.isVisible = !ad.ctaText.isNullOrEmpty()

        binding.desc.isVisible = !ad.bodyText.isNullOrEmpty()
        if (!ad.bodyText.isNullOrEmpty()) {
            // The last argument is true only for ads that are not internal.
            AdHelper.setAdvertDesc(binding.desc, ad.bodyText, !ad.isInternal)
        }

        // brand logo
        loadImage(ad.brandLogo, binding.avatar)

        // not ads choices info, show fallback icon
        binding.infoIcon.isGone = ad.ad.adChoicesInfo != null

        binding.media.setMediaContent(ad.ad.mediaContent)
        // This runs last, after every asset view has its content.
        bindAdToNativeAdView(ad)
    }
}
