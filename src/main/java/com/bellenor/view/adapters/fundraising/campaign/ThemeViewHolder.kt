package com.bellenor.view.adapters.fundraising.campaign

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.CampaignThemeItemBinding
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.widgets.FixedAspectRatioImageView

/**
 * Holds a campaign theme row's image view together with a circular progress drawable made for that
 * row, to use as a loading placeholder.
 */
class ThemeViewHolder(binding: CampaignThemeItemBinding) : ViewBindingHolder<CampaignThemeItemBinding>(binding) {
    /**
     * Each holder builds its own drawable. Its animation is already started, so it spins as soon
     * as it is shown.
     */
    val placeholder   = initPlaceholder()
    val imageView: FixedAspectRatioImageView = binding.image

    private fun initPlaceholder(): CircularProgressDrawable {
        val context   = itemView.context
        val resources = itemView.resources

        return CircularProgressDrawable(context).apply {
            // The stroke width and radius are taken from dimension resources in whole pixels, then
            // converted to float.
            this.strokeWidth = resources.getDimensionPixelSize(R.dimen.c4).toFloat()
            this.centerRadius = resources.getDimensionPixelSize(R.dimen.c16).toFloat()
            // SRC_IN tints the spinner's stroke with the activated control colour.
            this.setColorFilter(ContextCompat.getColor(itemView.context, R.color.bellenor_control_activated), PorterDuff.Mode.SRC_IN)
            this.start()
        }
    }
}
