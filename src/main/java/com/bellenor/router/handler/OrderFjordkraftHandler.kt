package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.app.BellenorAnalytics
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.view.activities.MainActivity
import com.bellenor.view.helper.IntentHelper

class OrderFjordkraftHandler : RouterHandler {

    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?,
    ): Boolean {
        // The navigation call needs MainActivity, so from any other context the route is reported
        // as not handled.
        if (context !is MainActivity) return false
        val data: Uri? = intent.data
        if (data == null) return false

        // A "bellenor" scheme is logged as a deep link. Any other scheme counts as a campaign URL,
        // tagged with the URL's last path segment.
        if (route.scheme == "bellenor") {
            BellenorAnalytics.getInstance().enteredAppFromDeepLink("fjordkraft")
        } else {
            BellenorAnalytics.getInstance().enteredAppFromCampaignUrl(data.lastPathSegment)
        }
        IntentHelper.switchHomePage(context, IntentHelper.HomePageType.BONUS, false)
        return true
    }

}
