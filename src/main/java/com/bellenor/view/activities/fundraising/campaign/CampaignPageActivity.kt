package com.bellenor.view.activities.fundraising.campaign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bellenor.app.glide.ImageLoader
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCampaignPageBinding
import com.bellenor.controller.loaders.CurrencyLoader
import com.bellenor.loader.SimpleDataTarget
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignStatus
import com.bellenor.sdk.ui.viewmodel.fundraising.CampaignViewModel
import com.bellenor.sdk.util.eventbus.EventBusEvent
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.activities.MessageCampaignInviteesFlow1Activity
import kotlinx.coroutines.launch

/**
 * The page of one fundraising campaign: its group and logo, status, the group's sales against the
 * goal, the sales page text, and the admin's actions (start, message participants, payout account).
 */
class CampaignPageActivity : AbstractBellenorActivity() {

    enum class Action {
        APPROVED,
        PENDING_APPROVAL,
    }

    private lateinit var binding: ActivityCampaignPageBinding
    private val viewModel: CampaignViewModel by viewModels()
    private val campaignId: String by lazy { intent.getStringExtra(EXTRA_CAMPAIGN_ID).orEmpty() }

    var campaign: Campaign? = null
        private set

    // Amounts are written once the campaign's currency is loaded, for the campaign shown then.
    private val currencyTarget = object : SimpleDataTarget<Currency>(true) {
        override fun onDataUpdated(data: Currency?) {
            val campaign = campaign ?: return
            if (data == null) return
            binding.groupSalesTotal.text = data.simpleFormat(campaign.revenueTotal)
            binding.groupSalesTarget.setText(data.simpleFormat(campaign.revenueTargetTotal))
            binding.groupProfit.setText(data.simpleFormat(campaign.profitTotal - campaign.prizeValue))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCampaignPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()
        // Without a campaign id there is nothing to show.
        if (campaignId.isEmpty()) {
            finish()
            return
        }
        // A campaign just created tells whether it was approved or waits for approval.
        val action = intent.getStringExtra(EXTRA_ACTION)?.let { Action.valueOf(it) }
        binding.fundraiserApprovedView.isVisible = action == Action.APPROVED
        binding.explainingNoteRoot.isVisible = action == Action.PENDING_APPROVAL
        binding.explainingNoteButton.setOnClickListener { binding.explainingNoteRoot.isVisible = false }
        binding.buttonStartCampaign.setOnClickListener { startCampaign() }
        binding.buttonMessageParticipants.setOnClickListener {
            campaign?.let { startActivity(MessageCampaignInviteesFlow1Activity.createIntent(this, it)) }
        }
        binding.buttonEditPayoutAccount.setOnClickListener {
            campaign?.let { startActivity(CampaignEditPayoutAccountActivity.createIntent(this, it)) }
        }
        binding.progressLoading.isVisible = true
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.observeCampaign(campaignId).collect { it?.let(::onCampaignLoaded) }
            }
        }
        viewModel.refreshCampaign(campaignId)
    }

    fun onCampaignLoaded(campaign: Campaign) {
        this.campaign = campaign
        binding.progressLoading.isVisible = false
        title = campaign.templateTitle
        binding.title.text = campaign.templateTitle
        binding.subtitle.text = campaign.groupName
        ImageLoader.from(this).load(campaign.logoUrl).into(binding.logo)
        binding.campaignStatus.text = when (campaign.status) {
            CampaignStatus.ACTIVE -> getString(R.string.fc_active)
            CampaignStatus.PENDING_APPROVAL -> getString(R.string.fc_pending_approval)
            CampaignStatus.CLOSED, CampaignStatus.EXPIRED -> getString(R.string.fc_ended)
            else -> null
        }
        binding.campaignStatus.isVisible = binding.campaignStatus.text.isNotEmpty()
        binding.groupSalesProgress.max = campaign.revenueTargetTotal.coerceIn(1, Int.MAX_VALUE.toLong()).toInt()
        binding.groupSalesProgress.progress = campaign.revenueTotal.coerceIn(0, Int.MAX_VALUE.toLong()).toInt()
        binding.buttonStartCampaign.isVisible = campaign.isAdmin && campaign.isCanStartNow && campaign.status == CampaignStatus.UPCOMING
        binding.buttonMessageParticipants.isVisible = campaign.isAdmin && campaign.status == CampaignStatus.ACTIVE
        binding.buttonEditPayoutAccount.isVisible = campaign.isAdmin
        binding.webView.loadDataWithBaseURL(null, campaign.description, "text/html", "utf-8", null)
        CurrencyLoader.instance.load(campaign.currency).into(currencyTarget)
        invalidateOptionsMenu()
    }

    fun onEvent(event: EventBusEvent) {
        viewModel.refreshCampaign(campaignId)
    }

    private fun startCampaign() {
        viewModel.startCampaign(campaignId, modalProgress)
    }

    companion object {
        private const val EXTRA_CAMPAIGN_ID = "campaign_gid"
        private const val EXTRA_ACTION = "action"

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, campaignId: String, action: Action? = null): Intent =
            Intent(context, CampaignPageActivity::class.java)
                .putExtra(EXTRA_CAMPAIGN_ID, campaignId)
                .also { if (action != null) it.putExtra(EXTRA_ACTION, action.name) }
    }
}
