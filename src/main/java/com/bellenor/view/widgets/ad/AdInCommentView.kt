/*
 * Renders an ad placement among comments, with a logo, text, an optional body image and an info
 * icon whose clicks go to a listener set from outside. The binding is created in the field
 * initializer. So the child views exist before init applies the 16 dp left padding and before any
 * bind.
 */
package com.bellenor.view.widgets.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bellenor.ad.AdPlacement
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.ad.BaseAdView
import com.bellenor.feature.ad.IAdView
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.AdInCommentViewBinding
import com.bellenor.utils.dp
import com.bellenor.view.helper.AdHelper

class AdInCommentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseAdView(context, attrs, defStyleAttr), IAdView {

    private val binding = AdInCommentViewBinding.inflate(LayoutInflater.from(context), this)
    private var imageLoader: ImageLoader? = null
    override val hasImage = true

    init {
        setPadding(16.dp(), 0, 0, 0)
    }

    override val adView: AdInCommentView
        get() = this

    override fun bindAdInner(data: AdPlacement) {
        binding.title.text = data.title
        binding.action.text = data.ctaText
        binding.action.visibility =
            if (data.ctaText.isNotEmpty()) View.VISIBLE else View.GONE
        // The action color is set on every bind. It falls back to text_secondary when the
        // placement has no brand color, so a recycled view does not keep an old brand color.
        binding.action.setTextColor(
            data.brandColor ?: resources.getColor(R.color.text_secondary)
        )
        // INVISIBLE keeps the info icon's space for internal ads.
        binding.infoIcon.visibility =
            if (data.isInternal) View.INVISIBLE else View.VISIBLE
        binding.desc.visibility =
            if (data.bodyText.isNotEmpty()) View.VISIBLE else View.GONE

        if (data.bodyText.isNotEmpty()) {
            AdHelper.setAdvertDesc(binding.desc, data.bodyText, !data.isInternal)
        }
        // The logo goes to the avatar with the extra false argument. The body image fills the
        // image view, which matches hasImage being true.
        loadImage(data.brandLogo, binding.avatar, false)
        loadImage(data.bodyImage, binding.image)
    }

    override fun onViewed() {
        ad?.onViewed()
    }

    fun setImageLoader(imageLoader: ImageLoader) {
        this.imageLoader = imageLoader
    }

    fun setInfoClickListener(listener: OnClickListener?) {
        binding.infoIcon.setOnClickListener(listener)
    }
}
