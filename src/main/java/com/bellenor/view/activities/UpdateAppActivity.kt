/*
 * Shows an upgrade prompt over a transparent layout and calls IntentHelper.gotoMarket when the
 * user confirms. The companion launch helpers format the prompt text from string resources and
 * pass it in an extra, which onCreate reads into the dialog. The activity registers itself as the
 * dismiss listener. Whichever button is pressed, or if the dialog is cancelled, the activity
 * finishes.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.bellenor.R
import com.bellenor.view.helper.IntentHelper

/**
 * Prompts the user for being directed to the Android Market to upgrade to a new app version.
 */
class UpdateAppActivity : AppCompatActivity(), DialogInterface.OnDismissListener {

    private fun onUpdate() {
        IntentHelper.gotoMarket(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_transparent)

        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle(R.string.update_app_alert_title)
        builder.setMessage(intent.getStringExtra(EXTRA_TEXT))
        builder.setPositiveButton(R.string.general_yes) { _, _ -> onUpdate() }
        builder.setNegativeButton(R.string.general_action_cancel, null)
        builder.setOnDismissListener(this)
        builder.show()
    }

    override fun onDismiss(dialog: DialogInterface) {
        finish()
    }

    companion object {
        private const val EXTRA_TEXT = "text"

        fun launchFromBellenor(context: Context, heading: String?) {
            // A null heading is formatted as an empty string rather than the text "null".
            launch(context, context.getString(R.string.update_app_alert_bellenor_description, heading ?: ""))
        }

        @JvmStatic
        fun launchFromGroup(context: Context, name: String?) {
            launch(context, context.getString(R.string.update_app_alert_group_description, name ?: ""))
        }

        @JvmStatic
        fun launchFromPost(context: Context) {
            launch(context, context.getString(R.string.update_app_alert_post_description))
        }

        fun launch(context: Context, text: String?) {
            // All three helpers go through this method; text may be null and is passed straight to
            // the dialog message.
            val intent = Intent(context, UpdateAppActivity::class.java)
            intent.putExtra(EXTRA_TEXT, text)
            context.startActivity(intent)
        }
    }
}
