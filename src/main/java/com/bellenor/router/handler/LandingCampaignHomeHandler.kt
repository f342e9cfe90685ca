/*
 * Records entry from a campaign URL in analytics. It then switches to the campaigns tab when
 * campaigns are supported and the context is MainActivity; otherwise it only logs. It always
 * returns true.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.app.BellenorAnalytics
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.sdk.domain.session.Me
import com.bellenor.view.activities.MainActivity

class LandingCampaignHomeHandler : RouterHandler {
    override fun handle(context: Context, route: Route, intent: Intent, launcher: ActivityResultLauncher<Intent>?): Boolean {
        BellenorAnalytics.getInstance().enteredAppFromCampaignUrl("campaign")
        if (Me.supportCampaign() && context is MainActivity) {
            context.navToCampaignsTab()
        }
        return true
    }
}
