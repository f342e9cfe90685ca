package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.utils.SysUtils

/**
 * This is the handler which launch by the system mail app with auto filled params.
 */
class EmailHandler : RouterHandler {
    override fun handle(context: Context, route: Route, intent: Intent, launcher: ActivityResultLauncher<Intent>?): Boolean {
        // An absent or empty extra declines the route, so sendMail never receives empty params.
        val params = intent.getStringExtra("promotion_params")
        if (params.isNullOrEmpty()) {
            return false
        }

        SysUtils.sendMail(context, params)
        return true
    }
}
