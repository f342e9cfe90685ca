/*
 * Asks the user for an email address and, after a confirmation dialog, sends a web link for
 * scheduling events to that address for the given group or subgroup. The address field starts with
 * the signed-in user's email. A text watcher and the modal-progress hook both call
 * updateButtonStatus, so the send button is enabled only for a valid address while no request is
 * running. On success the screen finishes with RESULT_OK, and on failure it shows the error and
 * stays open.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.bellenor.SendWebLinkToScheduleEventsUseCase
import com.bellenor.bellenor.databinding.ActivityScheduleEventsBinding
import com.bellenor.utils.StringUtils
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.helper.ToastHelper

class ScheduleEventsActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityScheduleEventsBinding

    internal var groupGid: String? = null
    internal var subgroupGid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleEventsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)
        // Either id may be null when the caller left it out; it is passed to the use case
        // unchanged.
        groupGid = intent.getStringExtra(EXTRA_GROUP_GID)
        subgroupGid = intent.getStringExtra(EXTRA_SUBGROUP_GID)
        title = ""

        binding.sendButton.setOnClickListener {
            eSend()
        }
        binding.emailEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateButtonStatus()
            }
        })
        // This runs after the watcher is registered, so filling in the saved email also enables
        // the button.
        val email = Me.email
        if (!email.isNullOrEmpty()) {
            binding.emailEditor.setText(email)
        }
    }

    override fun onModalProgressStateChanged(inProgress: Boolean) {
        super.onModalProgressStateChanged(inProgress)
        updateButtonStatus()
    }

    private fun eSend() {
        // Stops a second confirmation dialog from opening while a send is already running.
        if (isInModalProgress) {
            return
        }
        val options = arrayOf(
            OptionDialog.Option.primary(resources.getString(R.string.schedule_multiple_events_alert_action)),
            OptionDialog.Option.secondary(resources.getString(R.string.general_action_cancel))
        )
        OptionDialog(
            this,
            resources.getString(R.string.schedule_multiple_events_alert_title),
            resources.getString(R.string.schedule_multiple_events_alert_description),
            options
        ) { v, which ->
            if (which == 0) {
                send()
            }
        }.show()
    }

    private fun send() {
        // The address is read again when the user confirms, and if it is invalid at that point
        // nothing happens and no message is shown.
        val email = binding.emailEditor.text.toString().trim()
        if (email.isNotEmpty() && StringUtils.isEmailAddress(email)) {
            // Running inside withModalProgress changes the progress state, which disables the
            // button until the request ends.
            withModalProgress {
                SendWebLinkToScheduleEventsUseCase(email, groupGid, subgroupGid).invoke()
            }.onSuccess {
                ToastHelper.toastCheckmark()

                // Mark as success so the caller can take action.
                setResult(RESULT_OK)
                finish()
            }.onFailure {
                ToastHelper.toastError(it)
            }
        }
    }

    private fun updateButtonStatus() {
        // The same check as in send, so the button can only be pressed when send would go ahead.
        binding.sendButton.isEnabled = if (isInModalProgress) {
            false
        } else {
            val email = binding.emailEditor.text.toString().trim()
            !TextUtils.isEmpty(email) && StringUtils.isEmailAddress(email)
        }
    }

    companion object {
        private const val EXTRA_GROUP_GID = "group_gid"
        private const val EXTRA_SUBGROUP_GID = "subgroup_gid"

        @JvmStatic
        fun createIntent(
            context: Context,
            groupGid: String?,
            subgroupGid: String?
        ): Intent {
            // Null ids are left out of the intent, so getStringExtra reads them back as null.
            return Intent(context, ScheduleEventsActivity::class.java).apply {
                if (groupGid != null) {
                    putExtra(EXTRA_GROUP_GID, groupGid)
                }
                if (subgroupGid != null) {
                    putExtra(EXTRA_SUBGROUP_GID, subgroupGid)
                }
            }
        }
    }
}
