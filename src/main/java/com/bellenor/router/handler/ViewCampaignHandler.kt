/*
 * Opens the campaign page for a campaign gid that is read from the intent's URI, or from its
 * campaign_gid extra when the URI gives none.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.sdk.domain.session.Me
import com.bellenor.utils.UriUtils
import com.bellenor.view.activities.MainActivity
import com.bellenor.view.activities.fundraising.campaign.CampaignPageActivity

class ViewCampaignHandler : RouterHandler {
    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?
    ): Boolean {
        // An intent with no data returns false at once, even when the campaign_gid extra is set.
        val data = intent.data ?: return false
        // The /fr_campaign/home path reads campaign_gid from the query, while every other path
        // reads id through UriUtils; a null or empty result falls back to the extra.
        val campaignGid = if (route.path == "/fr_campaign/home") {
            data.getQueryParameter("campaign_gid")
        } else {
            UriUtils.getQueryParameter(data, "id")
        }.let { if (it.isNullOrEmpty()) intent.getStringExtra("campaign_gid") else it }
        if (campaignGid.isNullOrEmpty()) {
            return false
        }

        // When campaigns are not supported, nothing opens but true is still returned.
        if (Me.supportCampaign()) {
            // Inside MainActivity the campaigns tab is selected before the page is started on top
            // of it.
            if (context is MainActivity) {
                context.navToCampaignsTab()
            }
            context.startActivity(CampaignPageActivity.createIntent(context, campaignGid))
        }
        return true
    }
}
