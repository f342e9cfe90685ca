/*
 * Shows one match confirmation recipient and lets the user call, text or email them, edit them, or
 * remove them from the request. onCreate reads the gid and recipient from the launching intent,
 * fills the views, then observes the view model's request so later changes redraw the screen.
 * Every later step reads the shared recipient field: the contact handlers, removal and the edit
 * FAB. If the recipient vanishes from the observed request, or removal succeeds, the activity
 * finishes.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.ContactButton
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRecipient
import com.bellenor.sdk.ui.viewmodel.bellenor.MatchConfirmationViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityViewMatchComfirmationRecipientBinding
import com.bellenor.utils.SysUtils
import com.bellenor.view.helper.ToastHelper

class ViewMatchConfirmationRecipientActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityViewMatchComfirmationRecipientBinding
    /**
     * A missing extra becomes an empty string, which onCreate treats as a reason to finish.
     */
    private val bellenorGid: String by lazy {
        intent.getStringExtra("bellenor_gid").orEmpty()
    }

    // View model stored under a key that includes the bellenor gid
    private val viewModel: MatchConfirmationViewModel by lazy {
        val key = bellenorGid
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return MatchConfirmationViewModel(key) as T
            }
        }
        val canonicalName = requireNotNull(MatchConfirmationViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // The store key is the class name plus the bellenor gid, so each gid gets its own view model
        // instance. The factory ignores modelClass and always builds a MatchConfirmationViewModel
        // for this gid.
        ViewModelProvider(viewModelStore, factory)["$canonicalName:$key", MatchConfirmationViewModel::class.java]
    }
    /**
     * Set in onCreate before any listener or observer is attached, so the handlers never see it
     * uninitialized. onRecipientLoaded replaces it with newer data.
     */
    private lateinit var recipient: MatchConfirmationRecipient

    private fun onContactCallClick() {
        // The button is also disabled when the number is empty, so this check is a second guard
        // against starting a call with no number.
        if (recipient.phoneNumber.isNotEmpty()) {
            SysUtils.call(this, recipient.phoneNumber)
        }
    }

    private fun onContactEmailClick() {
        if (recipient.emailAddress.isNotEmpty()) {
            SysUtils.sendMail(this, recipient.emailAddress)
        }
    }

    private fun onContactSmsClick() {
        if (recipient.phoneNumber.isNotEmpty()) {
            SysUtils.sendSms(this, recipient.phoneNumber)
        }
    }

    /**
     * A null argument means no recipient in the observed request has the original id, so the
     * screen closes. Data equal to the current recipient under equals skips the redraw.
     */
    private fun onRecipientLoaded(data: MatchConfirmationRecipient?) {
        if (data == null) {
            finish()
        } else if (data != this.recipient) {
            this.recipient = data
            updateView()
        }
    }

    private fun onRemoveClick() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.general_action_remove)
            .setMessage(R.string.match_confirmation_remove_opposition_coach_alert)
            .setPositiveButton(R.string.general_action_remove) { _, _ -> onRemoveConfirmed() }
            .setNegativeButton(R.string.general_action_cancel, null)
            .show()
    }

    /**
     * simpleProgress is handed to the view model for the duration of the request. On success the
     * screen closes; on failure an error toast is shown and the screen stays open.
     */
    private fun onRemoveConfirmed() {
        viewModel.removeRecipient(bellenorGid, recipient.id, simpleProgress)
            .onSuccess {
                ToastHelper.toastCheckmark(this)
                finish()
            }
            .onFailure {
                ToastHelper.toastError(it)
            }
    }

    /**
     * Writes isEnabled only when the value actually changes, so repeated updateView calls leave
     * the button state alone.
     */
    private fun updateContactButton(view: ContactButton, enabled: Boolean) {
        if (view.isEnabled != enabled) {
            view.isEnabled = enabled
        }
    }

    private fun updateView() {
        binding.recipientName.text = recipient.displayName
        // The when is an expression, so it must cover every role; adding a role requires a new
        // branch here.
        binding.role.setSummary(
            when (recipient.role) {
                MatchConfirmationRecipient.Role.OPPONENT_COACH -> R.string.match_confirmation_role_coach
                MatchConfirmationRecipient.Role.REFEREE -> R.string.match_confirmation_role_referee
                MatchConfirmationRecipient.Role.OTHER -> R.string.match_confirmation_role_other
            }
        )
        // The row is hidden for an empty value, but its summary is still set, so it stays in step
        // if it is shown later.
        binding.phone.isVisible = recipient.phoneNumber.isNotEmpty()
        binding.phone.setSummary(recipient.phoneNumber)
        binding.email.isVisible = recipient.emailAddress.isNotEmpty()
        binding.email.setSummary(recipient.emailAddress)
        updateContactButton(binding.contactButtonSms, recipient.phoneNumber.isNotEmpty())
        updateContactButton(binding.contactButtonCall, recipient.phoneNumber.isNotEmpty())
        updateContactButton(binding.contactButtonEmail, recipient.emailAddress.isNotEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewMatchComfirmationRecipientBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(false)
        val recipient = intent.getParcelableExtra<MatchConfirmationRecipient>(EXTRA_RECIPIENT)
        // This returns before viewModel is first used, so no view model is ever created under an
        // empty gid.
        if (bellenorGid.isEmpty() || recipient == null) {
            finish()
            return
        }
        this.recipient = recipient
        binding.contactButtonSms.setOnClickListener { onContactSmsClick() }
        binding.contactButtonCall.setOnClickListener { onContactCallClick() }
        binding.contactButtonEmail.setOnClickListener { onContactEmailClick() }
        binding.buttonRemove.setOnClickListener { onRemoveClick() }
        updateView()
        setHasExtendedFab()
        // The lookup uses the id of the recipient taken from the intent. For example, if the list
        // refreshes without that id, onRecipientLoaded gets null and finishes.
        viewModel.matchConfirmationRequest.observeDataStateOnStarted(this) { data ->
            onRecipientLoaded(data.recipients.find { it.id == recipient.id })
        }
    }

    /**
     * Passes the current field, which may hold data refreshed by the observer rather than the
     * intent's copy.
     */
    override fun onExtendedFabClick() {
        super.onExtendedFabClick()
        BellenorAnalytics.getInstance().startMatchConfirmation(
            "existing_match_event",
            false,
        )
        startActivity(
            MatchConfirmationRecipientEditActivity.createIntent(
                context = this,
                bellenorGid = bellenorGid,
                recipient = recipient
            )
        )
    }

    companion object {

        /**
         * Read by getParcelableExtra in onCreate; without it the activity finishes immediately.
         */
        private const val EXTRA_RECIPIENT = "recipient"

        fun createIntent(
            context: Context,
            bellenorGid: String,
            recipient: MatchConfirmationRecipient,
        ): Intent = Intent(context, ViewMatchConfirmationRecipientActivity::class.java).apply {
            // This key must match the one read in the lazy bellenorGid above, or the activity
            // finishes in onCreate.
            putExtra("bellenor_gid", bellenorGid)
            putExtra(EXTRA_RECIPIENT, recipient)
        }
    }
}
