/*
 * Starts the payout-account creation flow from a deep link: it logs the start to analytics, then
 * opens a ComposeHostActivity on the CreatePayoutAccountFlow route through the router's
 * startActivity extension with the optional launcher, and always returns true.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.router.startActivity
import com.bellenor.view.activities.ComposeHostActivity

open class CreatePayoutMethodHandler : RouterHandler {
    override fun handle(context: Context, route: Route, intent: Intent, launcher: ActivityResultLauncher<Intent>?): Boolean {
        // The same "Deep link" label goes to analytics and to the route's entrance, so both record
        // one source.
        BellenorAnalytics.getInstance().payoutAccountInitiated("Deep link")
        val i: Intent = ComposeHostActivity.createIntent(context, BellenorRoute.CreatePayoutAccountFlow(entrance = "Deep link"))
        i.startActivity(context, launcher)
        return true
    }
}
