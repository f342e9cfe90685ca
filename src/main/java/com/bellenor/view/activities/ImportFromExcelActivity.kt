/*
 * Asks for an email address and sends a web link for importing members into the group named in the
 * intent. The group gid is required: without it the activity finishes at once. The send button's
 * enabled state is recomputed on every text edit and on every modal-progress change. A click first
 * shows a confirmation dialog. Only the primary option runs the send use case under modal
 * progress, and success returns RESULT_OK and closes the screen.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.bellenor.Runtime
import com.bellenor.app.BellenorAnalytics
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.group.SendWebLinkToImportMembersUseCase
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityImportFromExcelBinding
import com.bellenor.utils.StringUtils
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.helper.ToastHelper
import unnamed.PathAndIntentHelpers

class ImportFromExcelActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityImportFromExcelBinding
    private var groupGid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityImportFromExcelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews(true)

        groupGid = intent.getStringExtra(EXTRA_GROUP_GID)
        // TextUtils.isEmpty treats null and "" alike, so an absent extra also finishes here.
        if (TextUtils.isEmpty(groupGid)) {
            finish()
            return
        }

        title = ""

        binding.emailEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                updateButtonStatus()
            }
        })

        binding.sendButton.setOnClickListener(::onSendButtonClicked)

        // The text watcher is registered before this prefill, so setText already triggers
        // updateButtonStatus and enables the button when the stored email is valid.
        Me.email?.takeIf { it.isNotEmpty() }?.let {
            binding.emailEditor.setText(it)
        }

        BellenorAnalytics.getInstance()
            .enterImportMembersFromExcel()
    }

    /**
     * Disables the button while a send is running and re-enables it afterwards if the email is
     * still valid.
     */
    override fun onModalProgressStateChanged(inProgress: Boolean) {
        super.onModalProgressStateChanged(inProgress)
        updateButtonStatus()
    }

    private fun eSend() {
        // Prevents a second confirmation dialog while a send is already in progress.
        if (isInModalProgress) {
            return
        }
        OptionDialog(this,
            resources.getString(R.string.import_members_from_excel_alert_title),
            resources.getString(R.string.import_members_from_excel_alert_description),
            arrayOf(
                OptionDialog.Option.primary(resources.getString(R.string.import_members_from_excel_alert_action)),
                OptionDialog.Option.secondary(resources.getString(R.string.general_action_cancel))
            )
        ) { dialog: DialogInterface, which: Int ->
            onSendDialogResult(dialog, which)
        }.show()
    }

    private fun onSendDialogResult(dialog: DialogInterface, uniqueId: Int) {
        // Index 0 is the first option in the array above, the primary import action; cancel or any
        // other index does nothing.
        if (uniqueId == 0) {
            send()
        }
    }

    private fun onSendButtonClicked(view: View) {
        eSend()
    }

    private fun send() {
        // Checked again because the dialog can be confirmed after another send has started.
        if (isInModalProgress) {
            return
        }
        // The local copy lets the nullable field be used as a non-null value inside the lambda.
        val groupGid = groupGid ?: return
        val email = binding.emailEditor.text.toString().trim()
        // The email is re-validated with the same trim-and-check rule as updateButtonStatus, so a
        // field edited while the dialog was open cannot be sent invalid.
        if (TextUtils.isEmpty(email) || !StringUtils.isEmailAddress(email)) {
            return
        }
        withModalProgress {
            SendWebLinkToImportMembersUseCase(groupGid, email).invoke()
        }.onSuccess {
            onSendSucceeded(it)
        }.onFailure {
            onSendFailed(it)
        }
    }

    private fun onSendSucceeded(unit: Unit) {
        // The application context is used so the toast still shows after this activity finishes on
        // the next line.
        ToastHelper.toastText(Runtime.getApplicationContext(), R.string.toast_group_link_sent_for_import_member, 1)
        setResult(RESULT_OK)
        finish()
    }

    private fun onSendFailed(throwable: Throwable) {
        ToastHelper.toastError(throwable)
    }

    private fun updateButtonStatus() {
        var canClick = true
        if (isInModalProgress) {
            canClick = false
        } else {
            val email = binding.emailEditor.text.toString().trim()
            if (TextUtils.isEmpty(email) || !StringUtils.isEmailAddress(email)) {
                canClick = false
            }
        }
        binding.sendButton.isEnabled = canClick
    }

    companion object {

        private const val EXTRA_GROUP_GID = "group_gid"

        @JvmStatic
        fun createIntent(context: Context, groupGid: String?): Intent {
            return PathAndIntentHelpers.checkedIntentWithExtra(context, context, ImportFromExcelActivity::class.java, EXTRA_GROUP_GID, groupGid)
        }
    }
}
