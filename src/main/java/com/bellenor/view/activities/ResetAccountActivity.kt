/*
 * Shows an account-recovery code screen. Resending asks the account controller to request a
 * password reset for dest, and validating submits the entered code as the first reset step. When
 * two-factor authentication is needed, a second activity is started through a launcher registered
 * in onCreate. Its RESULT_OK and data become this activity's result, and the activity finishes
 * whatever the outcome. Toolbar progress is set only from updateViewStatus, since the direct
 * setter is overridden to do nothing.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.api.accountApi
import com.bellenor.controller.api.launch
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.results.SmsAuth
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper
import kotlinx.coroutines.Job

class ResetAccountActivity : ValidateCodeActivity() {

    private lateinit var twoFactorLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate because result launchers must be registered
        // before the activity starts. The callback copies only RESULT_OK with its data to this
        // activity; any other result finishes without setting one.
        twoFactorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK)
                setResult(Activity.RESULT_OK, activityResult.data)
            finish()
        }
    }

    override fun onResendCodeFailed(error: BellenorError) {
        // A 404 from the resend request gets a password-recovery message, and every other error
        // goes to the base handling.
        if (error.code == 404)
            ToastHelper.toastText(this, R.string.error_could_not_request_password_recovery, Toast.LENGTH_LONG)
        else
            super.onResendCodeFailed(error)
    }

    override fun onSessionExit() {
        // nothing to do
    }

    override fun onTwoFactorAuthRequired(result: SmsAuth, lastVerificationCode: String) {
        // A null phone number or token from the result becomes an empty string, and dest is passed
        // as the destination.
        val twoFactorAuthIntent = Verify2FAActivity.createIntentToReset(this, result.phoneNumber ?: "", result.token ?: "",
            "", dest, null)
        twoFactorLauncher.launch(twoFactorAuthIntent)
    }

    override fun resendCode(callback: UiCompletionCallback<String?>): Job {
        // Adapts the SmsAuth callback to the String callback the base expects by passing on only
        // the token, which may be null.
        return accountApi.launch(this, object : UiCompletionCallback<SmsAuth?> {
            override fun onSuccess(result: SmsAuth?) {
                callback.onSuccess(result?.token)
            }

            override fun onFailure(error: BellenorError) {
                callback.onFailure(error)
            }
        }) { accountController -> accountController.requestPasswordReset(dest) }
    }

    /**
     * Left empty so base calls cannot toggle progress; updateViewStatus sets it through super
     * instead.
     */
    override fun setToolbarProgressVisible(visible: Boolean) {
        // ignore
    }

    override fun updateViewStatus() {
        super.updateViewStatus()
        // Progress shows while either a resend or a validation is running.
        super.setToolbarProgressVisible(isResendingCode || isValidatingCode)
    }

    override fun validateCode(code: String, listener: UiCompletionCallback<SmsAuth?>): Job {
        return accountApi.launch(this, listener) {
            // Submits the entered code with dest and the current authToken; the SmsAuth result
            // goes to listener.
            accountApi.resetPasswordStep1(dest, null, authToken, code)
        }
    }
}
