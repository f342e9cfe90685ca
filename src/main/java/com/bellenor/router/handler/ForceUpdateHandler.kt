/*
 * Shows a dialog telling the user that a promotion is unsupported and offering to open the app
 * market or cancel. The dialog needs a live Activity, so any other context, or a finishing or
 * destroyed activity, makes handle return false.
 */
package com.bellenor.router.handler

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.bellenor.R
import com.bellenor.view.helper.IntentHelper

class ForceUpdateHandler : RouterHandler {
    override fun handle(context: Context, route: Route, intent: Intent, launcher: ActivityResultLauncher<Intent>?): Boolean {
        // Only handle this type deep link in activity that not closed.
        if (context !is Activity || context.isFinishing || context.isDestroyed) {
            return false
        }
        // Returns true once the dialog is shown; the cancel button has no listener, so it only
        // dismisses the dialog.
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.unsupported_promotion_title)
            .setMessage(R.string.unsupported_promotion_description)
            .setPositiveButton(R.string.unsupported_promotion_action) { dialog, which -> onUpdateClick(context, dialog, which) }
            .setNegativeButton(R.string.general_action_cancel, null)
            .show()
        return true
    }

    /**
     * The dialog and button index are ignored; every positive click goes to the market.
     */
    private fun onUpdateClick(context: Context, dialog: DialogInterface, which: Int) {
        IntentHelper.gotoMarket(context)
    }
}
