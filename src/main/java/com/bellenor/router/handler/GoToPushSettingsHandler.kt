/*
 * Opens the push-notification settings screen in ComposeHostActivity with context.startActivity,
 * ignores the route and the intent's data, and always returns true.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.view.activities.ComposeHostActivity

class GoToPushSettingsHandler : RouterHandler {
    override fun handle(context: Context, route: Route, intent: Intent, launcher: ActivityResultLauncher<Intent>?): Boolean {
        // A fresh PushNotifications route with default arguments is built on each call.
        val i = ComposeHostActivity.createIntent(
            context,
            BellenorRoute.PushNotifications(),
        )
        // The launcher is ignored here, so no result is delivered.
        context.startActivity(i)
        return true
    }
}
