/*
 * Starts SubscriptionDetailActivity for the gid query parameter of the intent's data URI and
 * returns true; it returns false without starting anything when the URI is absent or gid is null
 * or empty.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.view.activities.subscription.SubscriptionDetailActivity

class ViewSubscriptionHandler : RouterHandler {
    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?,
    ): Boolean {
        val uri = intent.data ?: return false
        val gid = uri.getQueryParameter("gid")
        if (gid.isNullOrEmpty()) {
            return false
        }
        // instalment_gid is optional and is passed through unchecked, so it may be null or empty
        // here.
        val instalmentGid = uri.getQueryParameter("instalment_gid")
        val startIntent = SubscriptionDetailActivity.createIntent(context, gid, instalmentGid)
        context.startActivity(startIntent)
        return true
    }
}
