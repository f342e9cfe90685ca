/*
 * Opens a system share chooser from the intent's "promotion_params" and "share_title" extras,
 * claiming the route only when promotion params are present.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.utils.Logger
import com.bellenor.view.helper.IntentHelper

class ShareHandler : RouterHandler {

    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        requestActivityResultLauncher: ActivityResultLauncher<Intent>?
    ): Boolean {
        val promotionParams = intent.getStringExtra("promotion_params")
        val shareMessage = intent.getStringExtra("share_title")
        if (!promotionParams.isNullOrEmpty()) {
            val chooserIntent = IntentHelper.createChooserIntent(context, shareMessage, null, promotionParams)
            try {
                // A failure to start the chooser is logged and swallowed, so the route still
                // counts as handled.
                context.startActivity(chooserIntent)
            } catch (ex: Exception) {
                Logger.loge("ShareHandler", "failed to create chooser", ex)
            }

            return true
        }

        // Missing or empty promotion params leave the route unhandled.
        return false
    }
}
