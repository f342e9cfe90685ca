/*
 * Edits only the payout account of an existing campaign. createIntent puts an EditableCampaign
 * under the same extra key that step 3 returns. On save, the input account is written into the
 * campaign, and an update is sent only when isNotChanged is false.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.EditableCampaign
import com.bellenor.view.helper.ToastHelper
import kotlin.jvm.JvmStatic

class CampaignEditPayoutAccountActivity : CampaignComposePayoutAccountActivity() {
    /**
     * Add extended fab.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        setHasExtendedFab()
    }

    override fun onSaveButtonClick() {
        val editable = campaign
        val account = getInputPayoutAccount()
        // Missing payout input aborts the save with no result set.
        if (account == null) return
        editable.payoutAccount = account
        // An unchanged campaign reports RESULT_OK without calling the view model.
        if (this.campaign.isNotChanged) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            // Success shows a checkmark and finishes with RESULT_OK; failure shows the error and
            // leaves the activity open.
            campaignViewModel.updateCampaign(this.campaign.id, this.campaign.buildResult(), simpleProgress)
                .onSuccess {
                    ToastHelper.toastCheckmark()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                .onFailure { showError(BellenorError.from(it))}
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, campaign: Campaign): Intent {
            // Wraps the plain Campaign so the activity receives the editable form under the
            // "editable_campaign" key.
            val editable = EditableCampaign(campaign)
            return Intent(context, CampaignEditPayoutAccountActivity::class.java).putExtra("editable_campaign", editable)
        }
    }
}
