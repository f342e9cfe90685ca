/*
 * Opens the newest active fundraising campaign. It refreshes ongoing campaigns for the optional
 * group_gid extra under the activity's progress indicator, then opens that campaign's page or goes
 * home to view campaigns; a failed load shows an error toast.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignStatus
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.fundraising.RefreshOngoingCampaignsUseCase
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.activities.fundraising.campaign.CampaignPageActivity
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.ToastHelper

class GoToActiveCampaignHandler : RouterHandler {
    override fun handle(context: Context, route: Route, intent: Intent, launcher: ActivityResultLauncher<Intent>?): Boolean {
        // This returns true even when campaigns are unsupported or the context is not an
        // AbstractBellenorActivity; then nothing happens.
        if (Me.supportCampaign()) {
            val groupGid = intent.getStringExtra("group_gid")
            if (context is AbstractBellenorActivity) {
                context.withSimpleProgress { RefreshOngoingCampaignsUseCase(groupGid).invoke() }
                    .onSuccess { campaigns -> @Suppress("UNCHECKED_CAST") onCampaignsLoaded(groupGid, context, context, campaigns as List<Campaign>) }
                    .onFailure { onCampaignsError(it) }
            }
        }
        return true
    }

    /**
     * Picks the latest ACTIVE campaign: from campaigns created at 1, 5 and 3, where the one at 5
     * has ended, it takes the one created at 3; with none active, campaign is null.
     */
    private fun onCampaignsLoaded(groupGid: String?, context: Context, activity: AbstractBellenorActivity, result: List<Campaign>) {
        val campaigns = result
            .filter { it.status == CampaignStatus.ACTIVE }
        val campaign = campaigns.maxByOrNull { it.createdAt }

        // With a group gid, a missing active campaign means nothing opens; without one, home is
        // opened even when the id is null.
        if (!groupGid.isNullOrEmpty()) {
            if (campaign != null) {
                activity.startActivity(CampaignPageActivity.createIntent(activity, campaign.id))
            }
        } else {
            IntentHelper.goHomeToViewCampaign(context, campaign?.id)
        }
    }

    private fun onCampaignsError(throwable: Throwable) {
        ToastHelper.toastError(throwable)
    }
}
