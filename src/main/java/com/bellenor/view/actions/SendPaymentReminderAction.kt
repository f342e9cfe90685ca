/*
 * Starts the reminder screen for a payment post, or asks the user to edit the payment instead when
 * an optional payment's due date has passed.
 */
package com.bellenor.view.actions

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.bellenor.R
import com.bellenor.view.activities.PaymentPostEditActivity
import com.bellenor.view.activities.PostReminderActivity

class SendPaymentReminderAction(val context: Context, private val post: PaymentPost?) {
    fun execute() {
        // A null post does nothing, and a post with no payment also does nothing because of the
        // safe call below.
        if (this.post == null) {
            return
        }

        this.post.payment?.run {
            // Mandatory payments always go to reminders, whatever their expiry. Optional ones go
            // only while not expired, so isMandatory false with isExpired true leads to the
            // dialog.
            if (isMandatory || !isExpired) {
                PostReminderActivity.launch(context, post.id)
            } else {
                MaterialAlertDialogBuilder(context)
                    .apply {
                        setTitle(R.string.payment_request_reminder_due_date_passed_title)
                        setMessage(R.string.payment_request_reminder_due_date_passed_description)
                        setPositiveButton(R.string.payment_request_reminder_due_date_passed_edit_action) { _, _ -> editPayment() }
                        setNegativeButton(R.string.general_action_cancel, null)
                    }
                    .show()
            }
        }
    }

    private fun editPayment() {
        val post = this.post
        // A user who cannot manage the post gets no edit screen, and the dialog just closes.
        if (post == null || !post.canManage()) {
            return
        }
        context.startActivity(PaymentPostEditActivity.createIntentToUpdate(context, this.post))
    }
}
