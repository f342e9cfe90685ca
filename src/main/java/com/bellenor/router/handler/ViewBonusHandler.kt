/*
 * Sends a bonus link to the bonus tab of the home screen. When the intent data has a URI host,
 * that host is first logged to analytics; otherwise the logging is skipped.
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

/**
 * Handles the navigation to the bonus home page.
 */

class ViewBonusHandler : RouterHandler {
    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?
    ): Boolean {
        // Switching home pages here needs a MainActivity; any other context returns false, leaving
        // the route unhandled.
        if (context !is MainActivity) {
            // Internal error
            return false
        }
        intent.data?.host?.also { path ->
            BellenorAnalytics.instance.enteredAppFromDeepLink(path)
        }

        IntentHelper.switchHomePage(context, IntentHelper.HomePageType.BONUS, false)
        return true
    }
}
