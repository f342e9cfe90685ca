/*
 * Comment-list ad card for a CustomAd that reuses the in-comment layout and declares it has an
 * image. It fills title, call-to-action, body, brand logo and body image. The info icon gets a
 * fixed drawable on every bind and a throttled tap listener set from outside.
 */
package com.bellenor.view.widgets.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.bellenor.ad.CustomAd
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.AdInCommentViewBinding
import com.bellenor.utils.dp
import com.bellenor.utils.isDarkMode
import com.bellenor.utils.throttleClick
import com.bellenor.view.helper.AdHelper

class CustomAdInCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomAdView(context, attrs, defStyleAttr) {

    private val binding = AdInCommentViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    override val hasImage: Boolean = true

    init {
        setPadding(16.dp(), 0, 0, 0)
    }

    fun setInfoClickListener(listener: OnClickListener?) {
        binding.infoIcon.throttleClick {
            // A null listener leaves a tap handler that does nothing.
            listener?.onClick(it)
        }
    }

    override fun onBindAd(ad: CustomAd) {
        binding.title.text = ad.title

        binding.action.text = ad.ctaText
        binding.action.isVisible = !ad.ctaText.isNullOrEmpty()
        // Dark mode always uses the default ad color. In light mode the brand color wins when
        // present; for example, a null brandColor falls back to the default.
        val color = if (isDarkMode(context)) {
            context.getColor(R.color.default_ad_color)
        } else {
            ad.brandColor ?: context.getColor(R.color.default_ad_color)
        }
        binding.action.setTextColor(color)

        binding.desc.isVisible = !ad.bodyText.isNullOrEmpty()
        if (!ad.bodyText.isNullOrEmpty()) {
            AdHelper.setAdvertDesc(binding.desc, ad.bodyText, !ad.isInternal)
        }

        // brand logo
        loadImage(ad.brandLogo, binding.avatar, false)

        loadImage(ad.bodyImage, binding.image)

        binding.infoIcon.setImageResource(R.drawable.ic_info_svg)
    }
}
