/*
 * Lists the user's email addresses. Each list emitted by the view model is split into one primary
 * address and the remaining contact points, and the layout is redrawn from that split. Tapping a
 * listed entry opens a context menu whose actions call the profile API behind a progress indicator
 * and show a toast on failure. Adding an address and choosing a new primary go through separate
 * activities started for a result. Their launchers are created in onCreate, before any click can
 * use them.
 */
package com.bellenor.view.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.bellenor.controller.api.profileApi
import com.bellenor.model.pojo.ContactPoint
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityManageEmailsBinding
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.menus.PopupContextMenu
import com.bellenor.vm.ManageEmailsViewModel

class ManageEmailsActivity : AbstractBellenorActivity() {
    private val viewModel by viewModels<ManageEmailsViewModel>()
    /**
     * Rebuilt together with otherEmails on every emission; stays null when no contact point is
     * marked primary.
     */
    private var primaryEmail: String? = null
    /**
     * Holds only non-primary contact points. Whether it is empty decides if changing the primary
     * first asks the user to add an address.
     */
    private val otherEmails: MutableList<ContactPoint> = ArrayList()
    private lateinit var addEmailLauncher: ActivityResultLauncher<Intent>
    private lateinit var changeEmailLauncher: ActivityResultLauncher<Intent>

    private lateinit var binding: ActivityManageEmailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageEmailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)

        binding.buttonChangeEmail.setOnClickListener { it: View -> eChangePrimaryEmail(it) }
        binding.addEmail.setOnClickListener { it: View -> eAddEmail(it) }

        binding.emails.setOnItemClickListener { contactPoint: ContactPoint ->
            onContactPointClick(
                contactPoint
            )
        }

        // The Activity Result API requires launchers to be registered before the activity reaches
        // STARTED, so this must stay in onCreate and not move into a click handler.
        registerActivityResult()

        viewModel.contactPoints.observe(this) { contactPoints: List<ContactPoint>? ->
            onContactPointsLoaded(
                contactPoints
            )
        }
    }

    fun eAddEmail(view: View?) {
        addEmailLauncher.launch(Intent(this, AddEmailActivity::class.java))
    }

    private fun eChangePrimaryEmail(view: View?) {
        // With no other address there is nothing to pick, so the dialog offers to add one instead
        // of opening the picker.
        if (otherEmails.isEmpty()) {
            AlertDialog.Builder(this)
                .setTitle(R.string.settings_change_primary_email_dialog_title)
                .setMessage(R.string.settings_change_primary_email_dialog_description)
                .setPositiveButton(R.string.settings_change_primary_email_dialog_add_new_email_action) { _: DialogInterface?, _: Int ->
                    eAddEmail(
                        null
                    )
                }
                .setNegativeButton(R.string.general_action_cancel, null).show()
            return
        }

        changeEmailLauncher.launch(Intent(this, PickNewPrimaryEmailActivity::class.java))
    }

    private fun onContactPointClick(contactPoint: ContactPoint) {
        val menu: PopupContextMenu = object : PopupContextMenu(this) {
            private val MENU_SET_PRIMARY = 1
            private val MENU_SEND_VERIFICATION = 2
            private val MENU_REMOVE = 3

            override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
                // The primary entry gets no menu items.
                if (contactPoint.isPrimary) return

                // A verified address can be made primary, while an unverified one can only have
                // verification resent; both can be removed.
                if (contactPoint.isVerified) {
                    menuDialog.addItem(MENU_SET_PRIMARY, R.string.email_action_choose_as_primary)
                } else {
                    menuDialog.addItem(MENU_SEND_VERIFICATION, R.string.email_action_send_verification)
                }
                menuDialog.addItem(MENU_REMOVE, R.string.general_action_remove)
            }

            override fun onContextMenuItemSelected(menuId: Int) {
                if (menuId == MENU_SET_PRIMARY) {
                    setPrimaryEmail(contactPoint.address)
                } else if (menuId == MENU_SEND_VERIFICATION) {
                    sendVerification(contactPoint.address)
                } else if (menuId == MENU_REMOVE) {
                    removeEmailWithConfirm(contactPoint.address)
                }
            }
        }
        menu.show()
    }

    /**
     * Example: for [a (primary), b, c] this gives primaryEmail = a and otherEmails = [b, c]. If
     * several entries are marked primary, the last one wins. A null list clears both and shows the
     * no-email state.
     */
    private fun onContactPointsLoaded(contactPoints: List<ContactPoint>?) {
        primaryEmail = null
        otherEmails.clear()
        contactPoints?.run {

            forEach { contactPoint ->
                if (contactPoint.isPrimary) {
                    primaryEmail = contactPoint.address
                } else {
                    otherEmails.add(contactPoint)
                }
            }
        }
        updateEmails()
    }

    private fun registerActivityResult() {
        addEmailLauncher = registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val resultData: Intent? = result.data
                resultData?.run {
                    // The address is interpolated into the verification prompt. It may be null if
                    // the extra is absent.
                    val email: String? = resultData.getStringExtra(INTENT_EXTRA_ADDED_EMAIL)
                    val dialogText = getString(R.string.verify_email_alert_description, email)
                    AlertDialog.Builder(this@ManageEmailsActivity)
                        .setTitle(R.string.groups_missing_verify_email_title)
                        .setMessage(dialogText)
                        .setCancelable(true)
                        .setPositiveButton(R.string.general_ok, null)
                        .show()

                }
            }
        }

        changeEmailLauncher = registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val resultData: Intent? = result.data
                resultData?.let {
                    // The picker can ask for a new address instead of returning a choice. That
                    // flag is checked first, so it wins even if a contact point is also returned.
                    if (it.getBooleanExtra("result_new_email", false)) {
                        eAddEmail(null)
                    } else if (it.hasExtra("result_contact_point")) {
                        // Parse the result
                        val contactPoint: ContactPoint? =
                            it.getSerializableExtra("result_contact_point") as ContactPoint?

                        contactPoint?.let { setPrimaryEmail(contactPoint.address) }
                    }
                }
            }
        }
    }

    private fun removeEmailDirectly(email: String) {
        if (TextUtils.isEmpty(email)) {
            return
        }

        // Only failure is reported. On success the screen changes only if the view model emits a
        // new list.
        withSimpleProgress { profileApi.removeEmail(email) }
            .onFailure { it: Throwable -> ToastHelper.toastError(it) }
    }

    private fun removeEmailWithConfirm(email: String) {
        if (TextUtils.isEmpty(email)) {
            return
        }
        // The address goes into the confirmation text. Removal runs only from the positive action;
        // the negative action has no handler.
        DialogUtils.queryDangerousConfirm(
            this, getString(R.string.email_confirm_remove, email), getString(R.string.general_yes), getString(R.string.general_no),
            { removeEmailDirectly(email) }, null
        )
    }

    private fun sendVerification(email: String) {
        if (TextUtils.isEmpty(email)) {
            return
        }
        // Resending verification reuses the add-email call for an address already listed. The
        // success toast uses the application context.
        withSimpleProgress { profileApi.addEmail(email) }
            .onSuccess { ToastHelper.toastText(com.bellenor.Runtime.getApplicationContext(), R.string.toast_email_added, Toast.LENGTH_LONG) }
            .onFailure { it: Throwable -> ToastHelper.toastError(it) }
    }

    /**
     * Unlike the other actions this is public. It is reached both from the context menu and from
     * the picker's result.
     */
    fun setPrimaryEmail(email: String) {
        if (TextUtils.isEmpty(email)) {
            return
        }
        withSimpleProgress { profileApi.setPrimaryEmail(email) }
            .onFailure { it: Throwable -> ToastHelper.toastError(it) }
    }

    private fun updateEmails() {
        // An empty string counts as no primary, the same as null.
        val hasPrimary = !TextUtils.isEmpty(primaryEmail)
        if (hasPrimary) {
            binding.primary.visibility = View.VISIBLE
            binding.primaryEmail.text = primaryEmail
            binding.otherTitle.setText(R.string.settings_other_emails)
            binding.addEmailNote.setText(R.string.settings_add_other_email_note)
        } else {
            binding.primary.visibility = View.GONE
            // The header reads as plural when several non-primary addresses exist, and singular
            // when there are none at all.
            if (otherEmails.isNotEmpty()) {
                binding.otherTitle.setText(R.string.settings_your_emails)
                binding.addEmailNote.setText(R.string.settings_add_other_email_note)
            } else {
                binding.otherTitle.setText(R.string.settings_your_email)
                binding.addEmailNote.setText(R.string.settings_add_email_note)
            }
        }
        // The list shows only non-primary entries, because the primary is displayed in its own
        // section above.
        binding.emails.update(otherEmails)
    }

    companion object {
        /**
         * Key shared with the add-email screen for returning the newly added address.
         */
        private val INTENT_EXTRA_ADDED_EMAIL = "added_email"
    }
}
