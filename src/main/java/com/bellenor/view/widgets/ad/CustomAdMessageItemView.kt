/*
 * Renders one CustomAd as a message-style row: when the base view calls onBindAd, it fills the
 * title, description, call-to-action, info icon and avatar, and hides the parts the ad leaves
 * empty.
 */
package com.bellenor.view.widgets.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.bellenor.ad.CustomAd
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.AdMessageItemViewBinding
import com.bellenor.utils.isDarkMode
import com.bellenor.utils.throttleClick
import com.bellenor.view.helper.AdHelper

class CustomAdMessageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseCustomAdView(context, attrs, defStyleAttr) {

    private val binding = AdMessageItemViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        val padding = context.resources.getDimension(R.dimen.c8).toInt()
        setPadding(padding, 0, padding, 0)
    }

    fun setInfoClickListener(listener: OnClickListener?) {
        // The listener runs through throttleClick, and a null listener leaves the icon with a
        // click handler that does nothing.
        binding.choiceIcon.throttleClick {
            listener?.onClick(it)
        }
    }

    override fun onBindAd(ad: CustomAd) {
        binding.title.text = ad.title
        val desc = ad.bodyText
        // A null or empty description is hidden, and only non-empty text goes to AdHelper, whose
        // last argument is true for ads that are not internal.
        binding.desc.visibility = if (!desc.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (!desc.isNullOrEmpty()) {
            AdHelper.setAdvertDesc(binding.desc, desc, !ad.isInternal)
        }

        binding.action.text = ad.ctaText
        binding.action.isVisible = !ad.ctaText.isNullOrEmpty()
        // Dark mode always uses the default colour; light mode uses the brand colour when there is
        // one and the default otherwise.
        val textColor = if (isDarkMode(context)) {
            context.getColor(R.color.default_ad_color)
        } else {
            ad.brandColor ?: context.getColor(R.color.default_ad_color)
        }
        binding.action.setTextColor(textColor)

        binding.choiceIcon.setImageResource(R.drawable.ic_info_svg)

        // With no brand logo, the avatar is hidden.
        binding.avatar.isVisible = ad.brandLogo != null
        ad.brandLogo?.let {
            loadImage(it, binding.avatar)
        }
    }
}
