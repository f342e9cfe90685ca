/*
 * Sends a phone verification code by adding a phone contact point under a modal progress, then
 * either opens the code entry screen or reports the failure. sendCode stores the group flag first,
 * and the success path reads it later when it builds the VerifyPhoneNumberActivity intent. If a
 * launcher was supplied, the screen starts through it with the flow animation; otherwise it starts
 * plainly.
 */
package com.bellenor.view.activities.flows

import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.domain.usecase.profile.AddContactPointUseCase
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import com.bellenor.controller.api.profileApi
import com.bellenor.controller.engine.BellenorError
import com.bellenor.bellenor.R
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.activities.VerifyPhoneNumberActivity
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.ToastHelper

class VerifyPhoneFlow(
    private val activity: AbstractBellenorActivity,
    private val verifyCodeLauncher: ActivityResultLauncher<Intent>?,
) {
    /**
     * Set by every sendCode call before its request starts, so a success reads the flag of the
     * most recent call.
     */
    private var enterFromGroup = false

    private fun onSendCodeError(error: BellenorError) {
        // Branch order matters: a 429 with "resendTooSoon" is caught before the generic 429/409
        // throttle branch, so a 429 with any other key gets the throttle message.
        // show2faErrorDialog runs as a condition and shows its own dialog, so only errors it
        // declines reach the toast.
        when {
            error.code == 429 && error.internalErrorKey == "resendTooSoon" -> {
                Errors.showRequestCodeTooSoon(activity)
            }
            error.code == 429 || error.code == 409 -> {
                Errors.showThrottleCodeError(activity, false)
            }
            show2faErrorDialog(error) -> {
                // Handled
            }
            else -> {
                ToastHelper.toastError(error)
            }
        }
    }

    private fun onSendCodeSuccess(phoneNumber: String, token: String?) {
        // A null or empty token ends quietly: no screen opens and no error is shown.
        token ?: return
        if (token.isNotEmpty()) {
            val startIntent = VerifyPhoneNumberActivity.createIntent(activity, phoneNumber, token, enterFromGroup)
            if (verifyCodeLauncher == null) {
                activity.startActivity(startIntent)
            } else {
                ActivityAnimation.startFlowActivity(activity, verifyCodeLauncher, startIntent)
            }
        }
    }

    /**
     * Returns whether it consumed the error, which lets onSendCodeError use it as a when
     * condition; only code 400 with "twoFactorEnabled" matches.
     */
    private fun show2faErrorDialog(error: BellenorError): Boolean {
        if (error.code == 400 && "twoFactorEnabled" == error.internalErrorKey) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.account_merge_phone_number_tfa_error_title)
                .setMessage(R.string.account_merge_phone_number_tfa_error_description)
                .setPositiveButton(R.string.general_ok, null)
                .show()
            return true
        }
        return false
    }

    fun sendCode(phoneNumber: String, fromGroup: Boolean) {
        this.enterFromGroup = fromGroup
        // The contact point result's value is passed on as the token for the next screen.
        activity.withModalProgress(AddContactPointUseCase(ContactPointType.PHONE, phoneNumber))
            .onSuccess { onSendCodeSuccess(phoneNumber, it?.value) }
            .onFailure { onSendCodeError(BellenorError.from(it)) }
    }
}
