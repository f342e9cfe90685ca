/*
 * Verifies a phone number on the user's profile by reusing the code-entry flow of
 * ValidateCodeActivity. Resending a code adds a phone contact point through profileApi and passes
 * back only the token's value. Validating runs the verify use case with the destination, the code
 * and the auth token, and logs an analytics event on success. Resend failures, and validation
 * failures other than a wrong code, are first checked for a 400 error with the "twoFactorEnabled"
 * key, which shows a dialog in place of the default handling. The enterFromGroup flag is sent to
 * analytics both on entry and on success.
 */
package com.bellenor.view.activities

import com.bellenor.sdk.domain.model.auth.Token
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.domain.usecase.profile.AddContactPointUseCase
import com.bellenor.sdk.domain.usecase.profile.VerifyContactPointUseCase
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.bellenor.app.BellenorAnalytics
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.api.launch
import com.bellenor.controller.api.profileApi
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.results.SmsAuth
import com.bellenor.model.pojo.ContactPoint
import com.bellenor.bellenor.R
import kotlinx.coroutines.Job

class VerifyPhoneNumberActivity : ValidateCodeActivity() {

    /**
     * Read lazily from the intent and defaults to false when the extra is missing.
     */
    private val enterFromGroup by lazy {
        intent.getBooleanExtra(EXTRA_ENTER_FROM_GROUP, false)
    }


    /**
     * Returns true only when it has handled the error by showing the dialog, so callers can skip
     * the superclass handling. When finish is true, pressing OK closes the activity; otherwise the
     * button only dismisses the dialog. Both callers here pass false.
     */
    private fun show2faErrorDialog(error: BellenorError, finish: Boolean): Boolean {
        if (error.code == 400 && "twoFactorEnabled" == error.internalErrorKey) {
            val builder = AlertDialog.Builder(this)
                .setTitle(R.string.account_merge_phone_number_tfa_error_title)
                .setMessage(R.string.account_merge_phone_number_tfa_error_description)
            val listener: DialogInterface.OnClickListener? = if (finish) {
                DialogInterface.OnClickListener { _, _ ->
                    finish()
                }
            } else {
                null
            }
            builder.setPositiveButton(
                R.string.general_ok,
                listener
            )
                .show()
            return true
        }
        return false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setButtonText(getString(R.string.general_action_confirm))
        BellenorAnalytics.getInstance().enterVerifyPhoneNumber(enterFromGroup)
    }


    override fun onResendCodeFailed(error: BellenorError?) {
        // The error is asserted non-null, so a null error throws here.
        if (!show2faErrorDialog(error!!, false)) {
            super.onResendCodeFailed(error)
        }
    }


    override fun onTwoFactorAuthRequired(result: SmsAuth, lastVerificationCode: String) {
        // ignore
    }


    override fun onValidateCodeFailed(error: BellenorError?) {
        val internalErrorKey = error?.internalErrorKey
        // A wrong code shows the inline warning rather than a dialog. With a null error, the key
        // is null, so the else branch runs and the !! there throws.
        if ("authenticationNotVerified" == internalErrorKey) {
            showWrongCodeWarning()
        } else {
            if (!show2faErrorDialog(error!!, false)) {
                super.onValidateCodeFailed(error)
            }
        }
    }


    override fun resendCode(callback: UiCompletionCallback<String>): Job {
        return profileApi.launch(this, object : UiCompletionCallback<Token> {
            override fun onFailure(error: BellenorError) {
                callback.onFailure(error)
            }
            override fun onSuccess(result: Token) {
                // Only the token is passed on.
                callback.onSuccess(result.value)
            }
        }) { AddContactPointUseCase(ContactPointType.PHONE, dest)() }
    }


    override fun updateViewStatus() {
        super.updateViewStatus()
        // The toolbar spinner stays visible while either a resend or a validation is in flight.
        super.setToolbarProgressVisible(isResendingCode || isValidatingCode)
    }


    override fun validateCode(code: String, listener: UiCompletionCallback<SmsAuth?>): Job {
        return profileApi.launch(this, object : UiCompletionCallback<SmsAuth?> {

            override fun onFailure(error: BellenorError) {
                listener.onFailure(error)
            }
            override fun onSuccess(result: SmsAuth?) {
                BellenorAnalytics.getInstance().phoneNumberVerified(enterFromGroup)
                listener.onSuccess(result)
            }
        }) {
            // The use case result is discarded and the block returns null, so the listener always
            // receives a null SmsAuth on success.
            VerifyContactPointUseCase(ContactPointType.PHONE, dest, code, authToken)()
            null
        }
    }


    companion object {

        private const val EXTRA_ENTER_FROM_GROUP = "enter_from_group"

        /**
         * Creates an Intent to invoke this activity for the given phone number and the given authentication token.
         *
         * @return the intent.
         */
        @JvmStatic
        fun createIntent(context: Context, phoneNumber: String, token: String?, enterFromGroup: Boolean): Intent {
            return Intent(context, VerifyPhoneNumberActivity::class.java)
                .putExtra("dest", phoneNumber)
                .putExtra("dest_type", DestType.PHONE_NUMBER)
                .putExtra("auth_token", token)
                .putExtra(EXTRA_ENTER_FROM_GROUP, enterFromGroup)
        }
    }
}
