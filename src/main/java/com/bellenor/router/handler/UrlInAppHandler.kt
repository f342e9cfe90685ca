/*
 * Opens the URL carried in the promotion_params extra inside the app, in CommonWebActivity.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.view.activities.CommonWebActivity

class UrlInAppHandler : RouterHandler {

    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?
    ): Boolean {
        val url = intent.getStringExtra("promotion_params")
        // A null or empty URL returns false, so nothing is launched and the route counts as
        // unhandled.
        if (url.isNullOrEmpty()) {
            return false
        }

        CommonWebActivity.launch(context, url)
        return true
    }
}
