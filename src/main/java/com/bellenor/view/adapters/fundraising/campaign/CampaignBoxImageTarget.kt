/*
 * Caps a campaign box image at the given screen width, less the image view's start and end
 * margins, and at 240dp tall, for ResizeViewTarget to use.
 */
package com.bellenor.view.adapters.fundraising.campaign

import android.view.ViewGroup
import android.widget.ImageView
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection
import com.bellenor.utils.dp

internal class CampaignBoxImageTarget(
    imageView: ImageView,
    scaling: FrcHomeSection.ImageScaling?,
    private val screenWidth: Int
) : ResizeViewTarget(imageView, scaling) {

    /**
     * Read once, lazily, on first access. Non-margin layout params count as 0; for example, a 1080
     * px screen with 48 px margins gives 984 px.
     */
    override val imageMaxWidth: Int by lazy {
        screenWidth -
                ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) -
                ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
    }
    override val imageMaxHeight by lazy {
        240.dp()
    }
}
