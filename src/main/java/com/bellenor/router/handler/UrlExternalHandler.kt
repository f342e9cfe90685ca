/*
 * Opens the URL carried in the promotion_params extra in an external browser through IntentHelper.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.view.helper.IntentHelper

class UrlExternalHandler : RouterHandler {

    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?
    ): Boolean {
        val url = intent.getStringExtra("promotion_params")
        // A null or empty URL returns false, so the caller sees the route as unhandled and nothing
        // opens.
        if (url.isNullOrEmpty()) {
            return false
        }

        IntentHelper.openInBrowser(context, url)
        return true
    }
}
