/*
 * Opens payment settings in ComposeHostActivity for any link routed here. Neither the route nor
 * the intent is read, so the link's data never changes which screen opens, and handle always
 * returns true.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.view.activities.ComposeHostActivity

class ViewPayoutAccountsHandler : RouterHandler {
    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?,
    ): Boolean {
        context.startActivity(
            ComposeHostActivity.createIntent(context, BellenorRoute.PaymentSettings)
        )
        return true
    }
}
