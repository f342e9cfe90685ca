/*
 * Runs the first settings step of campaign creation on top of the compose settings screen. An
 * "editable_campaign" extra is placed on the intent before the base onCreate runs; it is built
 * from the group id, country code and template if absent. The extended button is enabled only
 * while input validates. A click routes to the UK or non-UK second step by country code, passing
 * the current campaign. A successful second step is relayed back; a cancel merges three edited
 * fields back into this campaign.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.fundraising.BaseEditableCampaign
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.EditableCampaign
import com.bellenor.utils.IntercomHelper
import com.bellenor.view.activities.flows.CreateCampaignFlow
import com.bellenor.view.helper.ActivityAnimation

class CampaignCreateFlowStep1Activity : CampaignComposeSettingsActivity() {
    private var nextLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val intent = getIntent()
        // The extra already exists when coming from the duplicate path or from
        // createIntent(Campaign); only otherwise is a blank campaign built.
        if (!intent.hasExtra("editable_campaign")) {
            val campaignTemplate = CreateCampaignFlow.getCampaignTemplate(intent)
            val campaign = EditableCampaign()
            // A missing group id or country code becomes an empty string rather than null.
            campaign.groupId = CreateCampaignFlow.getGroupGid(intent) ?: ""
            campaign.countryCode = CreateCampaignFlow.getCountryCode(intent) ?: ""
            campaign.template = campaignTemplate
            campaign.type = campaignTemplate?.type
            intent.putExtra("editable_campaign", campaign)
        }
        // The extra is put before this call so it is already on the intent when the base onCreate
        // runs.
        super.onCreate(savedInstanceState)

        nextLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK, result.data)
                finish()
            } else if (result.resultCode == RESULT_CANCELED) {
                // Keep the edits made in the next step when going back
                val returnedCampaign = result.data?.getParcelableExtra<EditableCampaign>("editable_campaign")
                if (returnedCampaign != null) {
                    // Only group name, description and payout account are copied back; other
                    // fields changed in step 2 are dropped.
                    val campaign: BaseEditableCampaign = this.campaign
                    campaign.groupName = returnedCampaign.groupName
                    campaign.description = returnedCampaign.description
                    campaign.payoutAccount = returnedCampaign.payoutAccount
                }
            }
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        setHasExtendedFab()
    }

    /**
     * Logging happens only when there are unsaved changes, and always before the normal back
     * handling.
     */
    override fun onBackInvoked() {
        if (hasChanges()) {
            IntercomHelper.logHasStartedCreatingFundraisingCampaign()
        }
        super.onBackInvoked()
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton = inflateExtendedFab(R.id.content_root_view, R.layout.efab_next)

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // The button state follows validateInput, and the click handler checks it again.
        fab.isEnabled = validateInput()
    }

    override fun onExtendedFabClick() {
        if (!validateInput()) {
            return
        }

        val intent = Intent(getIntent())
        // An exact, case-sensitive match; "gbr" or an empty code goes to the non-UK step.
        if ("GBR" == campaign.countryCode) {
            intent.setClass(this, CampaignCreateFlowStep2UKActivity::class.java)
        } else {
            intent.setClass(this, CampaignCreateFlowStep2NotUKActivity::class.java)
        }
        // The current edited campaign replaces the "editable_campaign" extra copied from the
        // incoming intent.
        intent.putExtra("editable_campaign", campaign)
        ActivityAnimation.startFlowActivity(this, nextLauncher, intent)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, campaign: Campaign): Intent {
            // Wrapping an existing campaign means onCreate finds the extra and skips building a
            // blank one.
            return Intent(context, CampaignCreateFlowStep1Activity::class.java)
                    .putExtra("editable_campaign", EditableCampaign(campaign))
        }
    }
}
