/*
 * Lets the user enter a new password and submits it with a password token read from the launching
 * intent. The OK button stays disabled until the field holds at least 8 characters and no modal
 * progress is running. A click repeats the checks for empty, short and blank input, then calls the
 * account API inside withModalProgress. On success the activity returns RESULT_OK with the
 * original intent plus the new password under EXTRA_RESULT_PASSWORD. Back presses are consumed by
 * an empty callback.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityResetPasswordBinding
import com.bellenor.controller.api.accountApi
import com.bellenor.utils.Logger
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.helper.UiHelper

class ResetPasswordActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityResetPasswordBinding

    /**
     * Checks run in order: empty, too short, then blank. So the blank dialog appears only for 8 or
     * more whitespace characters; for example, eight spaces pass the length check and reach it.
     */
    private fun onOkClick() {
        val pwd = binding.passwordEditor.text.toString()
        if (TextUtils.isEmpty(pwd)) {
            UiHelper.setTextInputLayoutError(binding.passwordEditor, getString(R.string.error_field_required))
            binding.passwordEditor.requestFocus()
            return
        }
        // This uses the same 8-character minimum as updateButtonStatus, so below it the button is
        // normally already disabled.
        if (pwd.length < 8) {
            UiHelper.setTextInputLayoutError(binding.passwordEditor, getString(R.string.onboarding_password_to_short_warning))
            binding.passwordEditor.requestFocus()
            return
        }
        if (pwd.isBlank()) {
            // Clearing the whitespace input also disables the button through the text watcher
            // before the dialog shows.
            binding.passwordEditor.setText("")
            AlertDialog.Builder(this)
                .setMessage(R.string.error_password_empty)
                .setPositiveButton(R.string.general_ok) { dialog, _ ->
                    dialog.dismiss()
                    binding.passwordEditor.requestFocus()
                }
                .show()
            return
        }
        // Clears any earlier error only after all checks have passed.
        UiHelper.setTextInputLayoutError(binding.passwordEditor, null)
        val passwordToken = intent.getStringExtra("password_token")
        // Without the token the click ends here after logging, and no request is sent.
        if (passwordToken == null) {
            Logger.default.loge("Can not reset the password without password token!")
            return
        }
        // Runs the change while modal progress is shown; onModalProgressStateChanged refreshes the
        // button so it stays disabled during the call.
        withModalProgress {
            accountApi.securityChangePassword(null, passwordToken, pwd)
        }.onSuccess {
            // The application context is used because the activity finishes right after.
            ToastHelper.toastText(Runtime.getApplicationContext(), R.string.toast_password_reset_successfully, Toast.LENGTH_LONG)
            // Copies the launching intent, including password_token, and adds the new password for
            // the caller.
            val resultIntent = Intent(intent).putExtra(EXTRA_RESULT_PASSWORD, pwd)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(false)
        binding.buttonOk.setOnClickListener { onOkClick() }
        binding.passwordEditor.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                updateButtonStatus()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // ignored
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // ignored
            }
        })
        binding.passwordEditor.requestFocus()
        updateButtonStatus()
        // disallow back dismiss
        onBackPressedDispatcher.addCallback { /* ignore */ }
    }

    override fun onModalProgressStateChanged(inProgress: Boolean) {
        super.onModalProgressStateChanged(inProgress)
        updateButtonStatus()
    }

    private fun updateButtonStatus() {
        // length() counts every character in the editor, so whitespace counts toward the 8.
        binding.buttonOk.isEnabled = !isInModalProgress && binding.passwordEditor.length() >= 8
    }

    companion object {
        const val EXTRA_RESULT_PASSWORD = "result_password"
    }
}
