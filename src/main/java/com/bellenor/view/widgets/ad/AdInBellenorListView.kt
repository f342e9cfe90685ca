/*
 * Shows an ad placement as a list item. The view inflates its layout into itself, and bindAdInner
 * copies the title, call-to-action, description, logo and brand color from an AdPlacement into the
 * bound child views. Empty texts collapse their views to GONE.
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
import com.bellenor.bellenor.databinding.AdInBellenorListViewBinding
import com.bellenor.view.helper.AdHelper

class AdInBellenorListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseAdView(context, attrs, defStyleAttr), IAdView {

    private val binding: AdInBellenorListViewBinding

    init {
        // Inflating with attachToRoot set to true places the layout under this view, so binding to
        // this view finds the children.
        LayoutInflater.from(context).inflate(R.layout.ad_in_bellenor_list_view, this, true)
        binding = AdInBellenorListViewBinding.bind(this)
    }

    override val hasImage = false

    override val adView: AdInBellenorListView
        get() = this

    override fun bindAdInner(data: AdPlacement) {
        binding.title.text = data.title
        binding.action.text = data.ctaText
        binding.action.visibility =
            if (data.ctaText.isNotEmpty()) View.VISIBLE else View.GONE
        binding.desc.visibility =
            if (data.bodyText.isNotEmpty()) View.VISIBLE else View.GONE
        if (data.bodyText.isNotEmpty()) {
            AdHelper.setAdvertDesc(binding.desc, data.bodyText, !data.isInternal)
        }
        // INVISIBLE keeps the info icon's space, so internal ads lay out the same as external
        // ones.
        binding.info.visibility =
            if (data.isInternal) View.INVISIBLE else View.VISIBLE

        loadImage(data.brandLogo, binding.adAvatar)

        // Without a brand color, the action text and the left line keep the colors they already
        // had.
        data.brandColor?.let {
            binding.action.setTextColor(it)
            binding.leftLine.setBackgroundColor(it)
        }
    }

    override fun onViewed() {
        ad?.onViewed()
    }

    fun setInfoClickListener(listener: OnClickListener?) {
        binding.info.setOnClickListener(listener)
    }
}
