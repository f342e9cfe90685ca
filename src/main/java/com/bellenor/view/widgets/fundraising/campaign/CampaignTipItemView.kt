/*
 * Shows one campaign tip as a card with an image, title, subtitle and HTML body. Child views are
 * looked up only in onFinishInflate, so they are found only when the card is inflated from a
 * layout holding those ids. When it is built from code, the fields stay null and bind skips them.
 */
package com.bellenor.view.widgets.fundraising.campaign

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.R
import androidx.cardview.widget.CardView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.fundraising.CampaignTip
import com.bellenor.text.Html

class CampaignTipItemView : CardView {
    private var imageView: ImageView? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var descView: TextView? = null

    /**
     * Both shorter constructors pass the card view style attribute as the default style.
     */
    constructor(context: Context) : this(context, null, R.attr.cardViewStyle)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        R.attr.cardViewStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun bind(imageLoader: ImageLoader, campaignTip: CampaignTip) {
        imageView?.let {
            imageLoader.load(campaignTip.image).into(it)
        }
        titleView?.text = campaignTip.title
        subtitleView?.text = campaignTip.subtitle
        // The body is parsed as HTML with the given flag value, so markup in the tip is displayed
        // as formatted text.
        descView?.text = Html.fromHtml(
            campaignTip.body,
            16384
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        imageView = findViewById(com.bellenor.bellenor.R.id.image)
        titleView = findViewById(com.bellenor.bellenor.R.id.title)
        subtitleView = findViewById(com.bellenor.bellenor.R.id.subtitle)
        descView = findViewById(com.bellenor.bellenor.R.id.description)
    }
}
