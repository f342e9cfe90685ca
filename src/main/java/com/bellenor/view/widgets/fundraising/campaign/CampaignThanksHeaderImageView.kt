/*
 * Renders the header of a campaign's thank-you email preview: a header image, a group-name line,
 * and either a raised-amount block or a smaller thank-you line. Which of the last two appears
 * depends on comparing the campaign's revenue with the email's revenue threshold. The convenience
 * bind takes the header URL and group name from an edited email first and the campaign's saved
 * email second, then passes them to the full bind. The raised amount is written asynchronously:
 * bind stores revenueTotal and starts a currency load, and the lazily built target later calls
 * bind(Currency) to format that stored total.
 */
package com.bellenor.view.widgets.fundraising.campaign

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bellenor.app.glide.ImageLoader
import com.bellenor.controller.loaders.CurrencyLoader
import com.bellenor.loader.SimpleDataTarget
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.EditableThanksEmail
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.CampaignThanksHeaderImageBinding
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.widgets.FixedAspectRatioFrameLayout

class CampaignThanksHeaderImageView : FixedAspectRatioFrameLayout {

    /**
     * Binds to children this view already holds instead of inflating again, so it must first be
     * read after init has added the layout.
     */
    private val binding: CampaignThanksHeaderImageBinding by lazy { createBinding(this) }

    /**
     * One spinner drawable, built and started on first use, serves as the placeholder for every
     * header image load.
     */
    private val placeholder: CircularProgressDrawable by lazy { createPlaceholder(this) }

    private val currencyTarget: SimpleDataTarget<Currency> by lazy {
        createCurrencyTarget(this)
    }

    /**
     * Cached by bind so the currency callback, which arrives later, formats the total of the most
     * recently bound campaign.
     */
    private var revenueTotal: Long = 0

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Attaches the layout directly to this view; every constructor calls it, so the lazy binding
     * always finds its children.
     */
    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.campaign_thanks_header_image, this, true)
    }

    fun bind(
        imageLoader: ImageLoader,
        campaign: Campaign,
        thanksEmail: EditableThanksEmail? = null
    ) {
        // Edited values win, and each value falls back to the saved email on its own, so an edited
        // header with no group name still uses the saved group name.
        val headerUrl = thanksEmail?.headerUrl ?: campaign.thanksEmail?.headerUrl
        val groupName = thanksEmail?.groupName ?: campaign.thanksEmail?.groupName
        bind(imageLoader, campaign, headerUrl, groupName)
    }

    fun bind(imageLoader: ImageLoader, campaign: Campaign, headerUrl: String?, groupName: String?) {
        // Stored before the currency load starts, so the callback formats this campaign's total.
        revenueTotal = campaign.revenueTotal
        setHeaderImage(headerUrl, imageLoader)
        setGroupName(groupName ?: "")
        // A missing threshold counts as zero. For example, revenue 500 with threshold 1000 shows
        // only the small thank-you line and skips the currency load.
        val threshold = campaign.thanksEmail?.revenueThreshold ?: 0L
        if (campaign.revenueTotal >= threshold) {
            binding.smallContribute.visibility = View.GONE
            binding.contribute.visibility = View.VISIBLE
            CurrencyLoader.instance
                .load(campaign.currency)
                .into(currencyTarget)
        } else {
            binding.contribute.visibility = View.GONE
            binding.smallContribute.visibility = View.VISIBLE
        }
    }

    fun setGroupName(groupName: String) {
        binding.contributeGroupRaised.text =
            resources.getString(R.string.fc_email_to_contributors_group_raised, groupName)
        binding.smallContribute.text = TextHelper.getText(
            resources,
            R.string.fc_email_to_contributors_thank_you_for_helping_group,
            groupName
        )
    }

    fun setHeaderImage(url: String?, imageLoader: ImageLoader) {
        imageLoader
            .load(url)
            .placeholder(placeholder)
            .into(binding.headerImage)
    }

    /**
     * Target of the currency load; a null currency leaves the amount text as it was.
     */
    internal fun bind(currency: Currency?) {
        if (null != currency) {
            binding.contributeAmount.text = currency.simpleFormat(revenueTotal)
        }
    }

    companion object {
        private fun createBinding(view: CampaignThanksHeaderImageView): CampaignThanksHeaderImageBinding {
            return CampaignThanksHeaderImageBinding.bind(view)
        }

        private fun createPlaceholder(view: CampaignThanksHeaderImageView): CircularProgressDrawable {
            val placeholder = CircularProgressDrawable(view.context)
            placeholder.strokeWidth = view.resources.getDimensionPixelSize(R.dimen.c4).toFloat()
            placeholder.centerRadius = view.resources.getDimensionPixelSize(R.dimen.c16).toFloat()
            placeholder.colorFilter =
                PorterDuffColorFilter(
                    ContextCompat.getColor(view.context, R.color.bellenor_control_activated),
                    PorterDuff.Mode.SRC_IN
                )
            placeholder.start()
            return placeholder
        }

        private fun createCurrencyTarget(view: CampaignThanksHeaderImageView): SimpleDataTarget<Currency> {
            // Holds the view and forwards each loaded currency to bind(Currency).
            return object : SimpleDataTarget<Currency>(true) {
                override fun onDataUpdated(data: Currency?) {
                    view.bind(data)
                }
            }
        }
    }
}
