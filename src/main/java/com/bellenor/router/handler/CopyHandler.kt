/*
 * Copies the "promotion_params" extra to the clipboard, shows a checkmark toast and returns true.
 * When the extra is missing or empty, nothing is copied or shown and it returns false.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.utils.SysUtils
import com.bellenor.view.helper.ToastHelper

class CopyHandler : RouterHandler {

    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?
    ): Boolean {
        val text = intent.getStringExtra("promotion_params")
        if (text.isNullOrEmpty()) {
            return false
        }

        SysUtils.copyText(context, text)
        ToastHelper.toastCheckmark()
        return true
    }
}
