/*
 * Shows one fundraising tip article by reading a serialized CampaignTip from the launching intent.
 * It fills the header image, title and subtitle, then renders the tip body in the web view set up
 * by the base class. It also gives that setup a view to use for fullscreen video. createIntent
 * only adds the tip, so a caller that wants to hide the create-campaign actions must add
 * EXTRA_CAN_CREATE_CAMPAIGN as false itself.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.fundraising.CampaignTip
import com.bellenor.bellenor.databinding.ActivityCampaignTipPageBinding
import com.bellenor.view.activities.WebPageActivity

class CampaignTipPageActivity : WebPageActivity() {

    companion object {

        private const val EXTRA_CAMPAIGN_TIP = "campaign_tip"
        /**
         * Public so callers can add it to the intent; when it is absent the value is read as true
         * and the create-campaign block is shown.
         */
        const val EXTRA_CAN_CREATE_CAMPAIGN = "can_create_campaign"

        @JvmStatic
        fun createIntent(
            context: Context,
            campaignTip: CampaignTip?
        ): Intent =
            Intent(context, CampaignTipPageActivity::class.java)
                .putExtra(EXTRA_CAMPAIGN_TIP, campaignTip)
    }

    private lateinit var binding: ActivityCampaignTipPageBinding

    private val imageLoader: ImageLoader by lazy { ImageLoader.from(this) }

    private fun onNewCampaignClick() {
        startActivity(CampaignCreateMenusActivity.createIntent(this))
        BellenorAnalytics.getInstance().showedCreateFRC("Fundraising article", false)
    }

    private fun onTipGroupClick() {
        startActivity(Intent(this, CampaignTipSelectGroupActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCampaignTipPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true, false)

        // A missing or null tip finishes the activity before anything is bound, so the rest of
        // onCreate can treat campaignTip as non-null.
        val campaignTip = intent.getSerializableExtra(EXTRA_CAMPAIGN_TIP) as CampaignTip?
        if (campaignTip == null) {
            finish()
            return
        }

        val canCreate = intent.getBooleanExtra(EXTRA_CAN_CREATE_CAMPAIGN, true)
        // GONE removes the whole block, and the click listeners are only attached when it is
        // visible.
        binding.newCampaign.visibility = if (canCreate) View.VISIBLE else View.GONE
        if (canCreate) {
            binding.newCampaignAction.setOnClickListener { onNewCampaignClick() }
            binding.newCampaignTip.setOnClickListener { onTipGroupClick() }
        }

        imageLoader
            .load(campaignTip.image)
            .into(binding.image)

        binding.title.text = campaignTip.title
        binding.subtitle.text = campaignTip.subtitle

        // The VideoSupport object hands the base class the coordinator as the non-video root and
        // the fullscreen container as the video root.
        initializeWebView(
            binding.body,
            object : WebPageActivity.VideoSupport {
                override fun getNonVideoRootView(): View = binding.coordinator

                override fun getVideoRootView(): ViewGroup = binding.fullscreen
            }
        )

        // The body is loaded only after the web view is initialized, and then an analytics event
        // records the tip id and title.
        loadWebBody(campaignTip.body)
        BellenorAnalytics.getInstance().showedFrcArticle(campaignTip.id, campaignTip.title)
    }
}
