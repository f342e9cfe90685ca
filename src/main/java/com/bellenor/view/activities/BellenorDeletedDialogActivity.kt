/*
 * Shows a single modal alert saying that an event, or an availability request when the boolean
 * extra is set, has been deleted and cannot be opened. The activity finishes whenever the alert is
 * dismissed. launch starts it through createIntent, and that same flag chooses both the title and
 * the message.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.bellenor.R

class BellenorDeletedDialogActivity : AbstractDialogActivity() {

    override fun onShowDialog() {
        val isAvailabilityRequest = intent.getBooleanExtra(EXTRA_IS_AR, false)

        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle(
            if (isAvailabilityRequest) {
                R.string.error_ar_deleted_title
            } else {
                R.string.error_event_deleted_title
            }
        )
        builder.setMessage(
            if (isAvailabilityRequest) {
                R.string.error_ar_cannot_access
            } else {
                R.string.error_event_cannot_access
            }
        )
        builder.setPositiveButton(R.string.general_ok) { dialog, _ ->
            dialog.dismiss()
        }
        // Finishing on dismissal means that closing the alert, with OK or by cancelling it, also
        // closes this activity, so no empty screen is left behind.
        builder.setOnDismissListener {
            finish()
        }
        val dialog = builder.show()
        // Tapping outside the alert does not close it, so the user must press OK or back.
        dialog.setCanceledOnTouchOutside(false)
    }

    companion object {
        private const val EXTRA_IS_AR = "is_ar"

        @JvmStatic
        fun launch(context: Context, isAvailabilityRequest: Boolean) {
            context.startActivity(createIntent(context, isAvailabilityRequest))
        }

        @JvmStatic
        fun createIntent(context: Context, isAR: Boolean): Intent {
            val intent = Intent(context, BellenorDeletedDialogActivity::class.java)
            intent.putExtra(EXTRA_IS_AR, isAR)
            return intent
        }
    }
}
