/*
 * Takes an email address and registers it with the group API when group creation is disabled, then
 * closes with RESULT_OK. The send button is enabled only when no modal request is running and the
 * trimmed text is a valid email. Both the text watcher and the progress callback work out this
 * state again through updateButtonStatus. The field is filled in from the session email when one
 * is set.
 */
package com.bellenor.view.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.bellenor.controller.api.APIs
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.databinding.ActivityNewGroupsDisabledBinding
import com.bellenor.utils.StringUtils
import com.bellenor.view.helper.ToastHelper

class NewGroupsDisabledActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityNewGroupsDisabledBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNewGroupsDisabledBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        with(binding) {
            sendButton.setOnClickListener { eSend() }
            emailEditor.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateButtonStatus()
                }
            })

            // setText triggers the watcher, so the button state matches the filled-in email. A
            // null or empty session email leaves the field blank.
            Me.email?.takeIf { it.isNotEmpty() }?.apply { emailEditor.setText(this) }
        }
    }

    private fun eSend() {
        // Taps made while a request is in flight are ignored, so the same email is never sent
        // twice.
        if (!isInModalProgress) {
            val email = binding.emailEditor.text.toString().trim()
            // The input is checked again here, and invalid text returns without showing any
            // message.
            if (TextUtils.isEmpty(email) || !StringUtils.isEmailAddress(email)) {
                return
            }
            withModalProgress {
                APIs.groupApi().registerEmailForGroupCreationDisabled(email)
            }.onSuccess {
                ToastHelper.toastCheckmark()
                // The result is set before finish so the caller receives RESULT_OK.
                setResult(RESULT_OK)
                finish()
            }.onFailure {
                // On failure the activity stays open, so the user can try again.
                ToastHelper.toastError(it)
            }
        }
    }

    override fun onModalProgressStateChanged(inProgress: Boolean) {
        super.onModalProgressStateChanged(inProgress)
        updateButtonStatus()
    }

    private fun updateButtonStatus() {
        var enabled = !isInModalProgress
        if (enabled) {
            binding.emailEditor.text.toString().trim().let {
                enabled = it.isNotEmpty() && StringUtils.isEmailAddress(it)
            }
        }
        binding.sendButton.isEnabled = enabled
    }
}
