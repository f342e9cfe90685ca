/*
 * Sends a join-bonus link to the bonus tab of the home screen. A campaign analytics event is
 * recorded first, but only when the route path ends with "/join_cashback_email".
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.app.BellenorAnalytics
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.view.activities.MainActivity
import com.bellenor.view.helper.IntentHelper

class JoinBonusHandler : RouterHandler {
    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?
    ): Boolean {
        // Switching home pages here needs a MainActivity; any other context returns false, so the
        // route counts as unhandled.
        if (context !is MainActivity) {
            // Internal error
            return false
        }
        if (route.path.endsWith("/join_cashback_email")) {
            BellenorAnalytics.instance.enteredAppFromCampaignUrl("join_cashback_email")
        }
        IntentHelper.switchHomePage(context, IntentHelper.HomePageType.BONUS, false)
        return true
    }
}
