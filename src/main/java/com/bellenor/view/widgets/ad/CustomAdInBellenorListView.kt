/*
 * Shows one custom ad as a list row. The layout is inflated into this view at construction, and
 * onBindAd fills it from a CustomAd, hiding any empty parts. Clicks on the info button go through
 * a throttle to a listener the caller sets.
 */
package com.bellenor.view.widgets.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bellenor.ad.CustomAd
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.AdInBellenorListViewBinding
import com.bellenor.utils.isDarkMode
import com.bellenor.utils.throttleClick
import com.bellenor.view.helper.AdHelper
import kotlin.jvm.JvmOverloads

@Deprecated("no need to display ads in the event list, not used anymore")
class CustomAdInBellenorListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCustomAdView(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the layout's children directly to this view.
     */
    private val binding = AdInBellenorListViewBinding.inflate(LayoutInflater.from(context), this)

    fun setInfoClickListener(listener: View.OnClickListener?) {
        binding.info.throttleClick {
            listener?.onClick(it)
        }
    }

    override fun onBindAd(ad: CustomAd) {
        binding.info.visibility = when {
            // INVISIBLE keeps the info button's space, so internal ads keep the same row layout.
            ad.isInternal -> INVISIBLE
            else -> VISIBLE
        }
        binding.title.text = ad.title

        val desc = ad.bodyText
        if (desc.isNullOrEmpty()) {
            binding.desc.visibility = GONE
        } else {
            binding.desc.visibility = VISIBLE
            // The last argument is true only for non-internal ads.
            AdHelper.setAdvertDesc(binding.desc, desc, !ad.isInternal)
        }

        binding.action.text = ad.ctaText
        binding.action.visibility = if (ad.ctaText.isNullOrEmpty()) GONE else VISIBLE

        // With no logo, the avatar keeps whatever image it already shows.
        ad.brandLogo?.let {
            loadImage(it, binding.adAvatar)
        }

        // Dark mode always uses cyan. Otherwise the brand color is used, with cyan when it is
        // null.
        val accent = when {
            isDarkMode(context) -> context.getColor(R.color.bellenor_cyan)
            else -> ad.brandColor ?: context.getColor(R.color.bellenor_cyan)
        }
        binding.action.setTextColor(accent)
        binding.leftLine.setBackgroundColor(accent)
    }
}
