/*
 * Shows an ad placement as a message list item. init inflates the layout into this view, binds it,
 * and sets padding from the c8 dimension on the left, right and bottom. Each bindAdInner call
 * first reports the placement through onPresent. It then fills the title, description,
 * call-to-action and logo.
 */
package com.bellenor.view.widgets.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bellenor.ad.AdPlacement
import com.bellenor.feature.ad.BaseAdView
import com.bellenor.feature.ad.IAdView
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.AdMessageItemViewBinding
import com.bellenor.view.helper.AdHelper

class AdMessageItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseAdView(context, attrs, defStyleAttr), IAdView {

    private val binding: AdMessageItemViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.ad_message_item_view, this, true)
        binding = AdMessageItemViewBinding.bind(this)

        // getDimension returns a float, which is truncated here to whole pixels.
        val p = context.resources.getDimension(R.dimen.c8).toInt()
        setPadding(p, 0, p, p)
    }

    override val hasImage = false

    override val adView: AdMessageItemView
        get() = this

    override fun bindAdInner(data: AdPlacement) {
        // onPresent runs on every bind, so binding the same placement again calls it again.
        data.onPresent()

        binding.title.text = data.title
        binding.choiceIcon.visibility =
            if (data.isInternal) View.INVISIBLE else View.VISIBLE
        binding.desc.visibility =
            if (data.bodyText.isNotEmpty()) View.VISIBLE else View.GONE
        if (data.bodyText.isNotEmpty()) {
            AdHelper.setAdvertDesc(binding.desc, data.bodyText, !data.isInternal)
        }
        binding.action.text = data.ctaText
        binding.action.visibility =
            if (data.ctaText.isNotEmpty()) View.VISIBLE else View.GONE

        loadImage(data.brandLogo, binding.avatar, false)

        // Only the action text takes the brand color. Without one, it keeps its current color.
        data.brandColor?.let {
            binding.action.setTextColor(it)
        }
    }

    override fun onViewed() {
        ad?.onViewed()
    }

    fun setInfoClickListener(listener: OnClickListener?) {
        binding.choiceIcon.setOnClickListener(listener)
    }
}
