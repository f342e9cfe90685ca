/*
 * Native ad row styled as a message list item. It registers title, body, call-to-action, icon and
 * ad-choices views with NativeAdView and fills them from an AdvanceAd, with no media or image
 * view.
 */
package com.bellenor.view.widgets.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.gms.ads.nativead.NativeAdView
import com.bellenor.ad.AdvanceAd
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.AdMessageItemViewBinding
import com.bellenor.view.helper.AdHelper

class AdvanceAdMessageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseNativeAdView(context, attrs, defStyleAttr) {

    private val binding = AdMessageItemViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        // The c8 dimension is read in pixels and truncated to an Int, for left and right padding
        // only.
        val pad = context.resources.getDimension(R.dimen.c8).toInt()
        setPadding(pad, 0, pad, 0)
    }

    override fun setElementsToParent(parent: NativeAdView) {
        parent.headlineView = binding.title
        parent.bodyView = binding.desc
        parent.callToActionView = binding.action
        parent.iconView = binding.adAvatar
        parent.adChoicesView = binding.adChoices
    }

    override fun onBindAd(ad: AdvanceAd) {
        binding.title.text = ad.title
        // Copied to a local so the null check below smart-casts it for setAdvertDesc.
        val bodyText = ad.bodyText
        binding.desc.isVisible = !bodyText.isNullOrEmpty()
        if (!bodyText.isNullOrEmpty()) {
            AdHelper.setAdvertDesc(binding.desc, bodyText, !ad.isInternal)
        }

        binding.action.text = ad.ctaText
        binding.action.isVisible = !ad.ctaText.isNullOrEmpty()


        // not ads choices info, show fallback icon
        binding.choiceIcon.isGone = ad.ad.adChoicesInfo != null
        // With no brand logo, loadImage is not called and adAvatar keeps whatever it showed
        // before.
        ad.brandLogo?.let {
            loadImage(it, binding.adAvatar)
        }
    }
}
