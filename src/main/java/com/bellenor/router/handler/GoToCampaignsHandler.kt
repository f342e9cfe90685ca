/*
 * Routes a campaigns deep link: with a group_gid extra it either closes the current
 * CampaignBlogPostActivity or opens that group's details, and without one it switches home to the
 * campaigns tab; it always returns true.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.view.activities.GroupDetailsActivity
import com.bellenor.view.activities.fundraising.campaign.CampaignBlogPostActivity
import com.bellenor.view.helper.IntentHelper

class GoToCampaignsHandler : RouterHandler {
    override fun handle(context: Context, route: Route, intent: Intent, launcher: ActivityResultLauncher<Intent>?): Boolean {
        val groupGid = intent.getStringExtra("group_gid")
        if (!groupGid.isNullOrEmpty()) {
            val activeActivity = com.bellenor.Runtime.getActiveActivity()
            // When the foreground activity is a campaign blog post, it is finished instead of a
            // group page being opened, and groupGid is not checked against it.
            if (activeActivity is CampaignBlogPostActivity) {
                activeActivity.finish()
            } else {
                GroupDetailsActivity.launch(context, groupGid, null, 5)
            }
        } else {
            IntentHelper.switchHomePage(context, IntentHelper.HomePageType.CAMPAIGNS, true)
        }
        return true
    }
}
