/*
 * Runs the SMS code screen for one of five two-factor flows, picked by the enum carried in the
 * launch Intent. The companion factories build that Intent with the phone number, token, title and
 * any flow-specific extras. onCreate closes the screen if the flow type, destination or token is
 * missing, then sets the headings. The parent class then calls validateCode and resendCode, which
 * send each flow to its own AccountApi call. A lockout error from validation opens a dialog that
 * can finish the screen with a reset-password result.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.api.AccountApi
import com.bellenor.controller.api.accountApi
import com.bellenor.controller.api.launch
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.results.SmsAuth
import com.bellenor.bellenor.R
import kotlinx.coroutines.Job

class Verify2FAActivity : ValidateCodeActivity() {
    /**
     * Read once, on first use, from the serialized extra; it is null when the Intent did not come
     * from createIntent.
     */
    private val type: TwoFactorAuthType? by lazy {
        intent.getSerializableExtra(
            EXTRA_2FA_TYPE
        ) as TwoFactorAuthType?
    }

    override fun getContentViewResourceId(): Int {
        return R.layout.activity_verify_2fa
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dest = getDest()
        // The return matters: without it, the view setup below would still run on a screen that is
        // already finishing.
        if (type == null || TextUtils.isEmpty(dest) || TextUtils.isEmpty(authToken)) {
            finish()
            return
        }
        title = intent.getStringExtra(EXTRA_TITLE)
        val buttonText = intent.getStringExtra(EXTRA_BUTTON)
        // Of the factories here, only createIntentToLogin puts EXTRA_BUTTON, so the other flows
        // keep the parent's default button label.
        if (!buttonText.isNullOrEmpty()) {
            setButtonText(buttonText)
        }
        (findViewById<View>(R.id.description) as TextView).text =
            getString(R.string.tfa_code_sent_description, dest)
        val sectionTitle =
            findViewById<TextView>(R.id.verification_title)
        // REGISTER and RESET show the settings heading, while ENABLE, DISABLE and LOGIN show the
        // verification heading.
        if (type === TwoFactorAuthType.REGISTER || type === TwoFactorAuthType.RESET) {
            sectionTitle.setText(R.string.tfa_settings_section_title)
        } else {
            sectionTitle.setText(R.string.tfa_verification_title)
        }
    }

    override fun onTwoFactorAuthRequired(result: SmsAuth, lastVerificationCode: String) {}
    protected override fun onValidateCodeFailed(error: BellenorError) {
        // The server key outOfLoginAttempts is the only error handled here; any other error goes
        // to the parent's handler at the else branch.
        if ("outOfLoginAttempts" == error.internalErrorKey) {
            AlertDialog.Builder(this)
                .setTitle(R.string.too_many_unsuccessful_logins_title)
                .setMessage(R.string.too_many_unsuccessful_logins_description)
                .setPositiveButton(
                    R.string.reset_password_action
                ) { dialog: DialogInterface?, which: Int ->
                    setResult(
                        RESULT_LOGIN_RESET_PASSWORD,
                        Intent(intent)
                    )
                    // Reached only from the dialog's reset action. It hands
                    // RESULT_LOGIN_RESET_PASSWORD back to the caller, with a copy of the launch
                    // Intent so its extras are still readable. Cancel only closes the dialog and
                    // leaves the screen open.
                    finish()
                }
                .setNegativeButton(R.string.general_action_cancel, null)
                .show()
        } else {
            super.onValidateCodeFailed(error)
        }
    }

    /**
     * Resending uses the same token as validation, so the code can be re-sent any number of times
     * without leaving the screen.
     */
    override fun resendCode(callback: UiCompletionCallback<String>): Job? {
        return accountApi.launch(
            this,
            callback
        ) { api: AccountApi -> api.resend2FACode(authToken) }
    }

    override fun validateCode(code: String, callback: UiCompletionCallback<SmsAuth?>): Job? {
        // Read into a local once per call, so every branch's request lambda uses the token value
        // from the moment validation started.
        val authToken = authToken
        return when (type) {
            TwoFactorAuthType.ENABLE -> accountApi.launch(
                this,
                UiCompletionCallback.wrapNull(callback)
            ) { api: AccountApi -> api.verify2FAToEnable(authToken, code, getDest()) }

            TwoFactorAuthType.DISABLE -> accountApi.launch(
                this,
                UiCompletionCallback.wrapNull(callback)
            ) { api: AccountApi -> api.verify2FAToDisable(authToken, code) }

            // The username is read here on the UI thread, before the request lambda runs, and may
            // be null if the factory got null.
            TwoFactorAuthType.LOGIN -> {
                val loginUsername = intent.getStringExtra(EXTRA_LOGIN_USERNAME)
                accountApi.launch(
                    this,
                    UiCompletionCallback.wrapNull(callback)
                ) { api: AccountApi ->
                    api.verify2FAToLogin(
                        authToken,
                        code,
                        loginUsername
                    )
                }
            }

            TwoFactorAuthType.RESET -> {
                val username = intent.getStringExtra(EXTRA_RESET_USERNAME)
                val password = intent.getStringExtra(EXTRA_RESET_PASSWORD)
                // This is the only branch that passes the callback without
                // UiCompletionCallback.wrapNull.
                accountApi.launch(this, callback) { api: AccountApi ->
                    api.resetPasswordStep2(
                        username ?: "",
                        password,
                        authToken,
                        code
                    )
                }
            }

            // Both registration values may be null, because createIntentToRegister accepts
            // nullable arguments and stores them unchanged.
            TwoFactorAuthType.REGISTER -> {
                val phoneNumber =
                    intent.getStringExtra(
                        EXTRA_REGISTER_PHONE_NUMBER
                    )
                val email = intent.getStringExtra(EXTRA_REGISTER_EMAIL)
                accountApi.launch(
                    this,
                    UiCompletionCallback.wrapNull(callback)
                ) { api: AccountApi ->
                    api.verifyProfileRegistrationStep2(
                        phoneNumber, email, authToken, code
                    )
                }
            }

            // onCreate already finishes when type is null, so here no request starts and no Job is
            // returned.
            null -> null
        }
    }

    /**
     * Kotlin enums are Serializable, which is why createIntent can store the type with putExtra
     * and the lazy property can read it back.
     */
    enum class TwoFactorAuthType {
        ENABLE, DISABLE, LOGIN, RESET, REGISTER
    }

    companion object {
        const val EXTRA_2FA_TYPE: String = "2fa_type"
        const val EXTRA_BUTTON: String = "button"
        const val EXTRA_TITLE: String = "title"
        const val EXTRA_LOGIN_USERNAME: String = "login_username"
        const val EXTRA_RESET_USERNAME: String = "reset_username"
        const val EXTRA_RESET_PASSWORD: String = "reset_password"
        const val EXTRA_REGISTER_PHONE_NUMBER: String = "register_phone_number"
        const val EXTRA_REGISTER_EMAIL: String = "register_email"
        /**
         * Result code set only by the lockout dialog's reset action in onValidateCodeFailed.
         */
        const val RESULT_LOGIN_RESET_PASSWORD: Int = 101

        @JvmStatic
        fun createIntentToEnable(
            context: Context,
            phoneNumber: String,
            token: String,
            title: String
        ): Intent {
            return createIntent(context, TwoFactorAuthType.ENABLE, phoneNumber, token, title)
        }

        fun createIntentToDisable(
            context: Context,
            twoFactorPhoneNumber: String,
            token: String,
            title: String
        ): Intent {
            return createIntent(context, TwoFactorAuthType.DISABLE, twoFactorPhoneNumber, token, title)
        }

        @JvmStatic
        fun createIntentToLogin(
            context: Context,
            twoFactorPhoneNumber: String,
            token: String,
            title: String,
            username: String?
        ): Intent {
            // Login is the only flow that also sets a button label, taken from
            // general_action_login.
            val intent = createIntent(context, TwoFactorAuthType.LOGIN, twoFactorPhoneNumber, token, title)
            intent.putExtra(EXTRA_LOGIN_USERNAME, username)
            intent.putExtra(
                EXTRA_BUTTON,
                context.getString(R.string.general_action_login)
            )
            return intent
        }

        fun createIntentToRegister(
            context: Context,
            twoFactorPhoneNumber: String,
            token: String,
            title: String,
            registerPhoneNumber: String?,
            registerEmail: String?
        ): Intent {
            val intent =
                createIntent(context, TwoFactorAuthType.REGISTER, twoFactorPhoneNumber, token, title)
            // Stored under their own keys, separate from "dest", because the number being
            // registered need not be the number receiving the code.
            intent.putExtra(EXTRA_REGISTER_PHONE_NUMBER, registerPhoneNumber)
            intent.putExtra(EXTRA_REGISTER_EMAIL, registerEmail)
            return intent
        }

        fun createIntentToReset(
            context: Context,
            twoFactorPhoneNumber: String,
            token: String,
            title: String,
            username: String?,
            password: String?
        ): Intent {
            val intent = createIntent(context, TwoFactorAuthType.RESET, twoFactorPhoneNumber, token, title)
            intent.putExtra(EXTRA_RESET_USERNAME, username)
            // The password goes into the Intent extras, which validateCode reads back when the
            // RESET code is submitted.
            intent.putExtra(EXTRA_RESET_PASSWORD, password)
            return intent
        }

        private fun createIntent(
            context: Context,
            type: TwoFactorAuthType,
            phoneNumber: String,
            token: String,
            title: String
        ): Intent {
            val intent = Intent(context, Verify2FAActivity::class.java)
            // The same phone number is written under both "dest" and "auth_phone_number", and
            // dest_type always marks it as a phone number. Callers can never send the code to an
            // email address through these factories.
            intent.putExtra("dest", phoneNumber)
            intent.putExtra("dest_type", ValidateCodeActivity.DestType.PHONE_NUMBER)
            // Every factory goes through this method, so each Intent carries the type that
            // onCreate checks and validateCode branches on.
            intent.putExtra(EXTRA_2FA_TYPE, type)
            intent.putExtra("auth_phone_number", phoneNumber)
            intent.putExtra("auth_token", token)
            intent.putExtra(EXTRA_TITLE, title)
            return intent
        }
    }
}
