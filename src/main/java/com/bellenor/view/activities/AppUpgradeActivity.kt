/*
 * Shows a dialog saying an upgrade is required that cannot be cancelled; its OK button closes the
 * screen and opens the store listing through IntentHelper.gotoMarket. A companion flag is set in
 * onCreate and cleared in onDestroy, and launch checks it to skip starting a second prompt.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.bellenor.R
import com.bellenor.utils.Logger
import com.bellenor.view.helper.IntentHelper

class AppUpgradeActivity : AbstractDialogActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.logd(TAG, "onCreate")
        isLaunched = true
    }

    override fun onDestroy() {
        super.onDestroy()
        isLaunched = false
        Logger.logd(TAG, "onDestroy")
    }

    override fun onShowDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.app_name)
            .setMessage(R.string.error_upgrade_required)
            .setPositiveButton(R.string.general_ok) { _, _ -> eOk() }
            .show()
            .setCancelable(false)
    }

    private fun eOk() {
        finish()
        IntentHelper.gotoMarket(this)
    }

    companion object {
        private const val TAG = "AppUpgradeActivity"
        /**
         * One value shared by every instance in the process; it is not saved, so it starts as
         * false in a new process.
         */
        private var isLaunched = false

        @JvmStatic
        fun launch(context: Context) {
            // Avoid stacking a second upgrade prompt while one is showing
            if (isLaunched) {
                return
            }
            val activityIntent = Intent(context, AppUpgradeActivity::class.java)
            // NEW_TASK lets launch start the activity from a context that is not an activity.
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(activityIntent)
        }
    }
}
