/*
 * Manages the account's email addresses and its single displayed phone number. The view model's
 * contact point list flows into onContactPointsLoaded, which splits it into primaryEmail,
 * otherEmails and phonePoint and then redraws both sections. Menus and buttons read that shared
 * state to start profileApi calls or launch other activities. Their results return through the
 * four launchers registered in onCreate. Several result paths update the local state right away
 * and then call profileApi.retrieveContactPoints() to request a fresh list.
 */
package com.bellenor.view.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.bellenor.Runtime
import com.bellenor.controller.api.profileApi
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.persist.ProfilePrivacyPreferences
import com.bellenor.model.pojo.ContactPoint
import com.bellenor.model.pojo.ContactPoint.Type
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityManageEmailsBinding
import com.bellenor.utils.asBellenorError
import com.bellenor.view.activities.flows.VerifyPhoneFlow
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.menus.PopupContextMenu
import com.bellenor.vm.ManageContactPointViewModel

class ContactInformationActivity : AbstractBellenorActivity() {

    /**
     * Null or empty when no primary email exists; updateEmails then hides the primary block, and
     * the phone menu does not offer removal.
     */
    private var primaryEmail: String? = null
    /**
     * Holds the non-primary emails only; it is cleared and refilled on every load and handed to
     * binding.emails as is.
     */
    private val otherEmails: MutableList<ContactPoint> = ArrayList()
    /**
     * The one phone shown on screen. Null hides phoneNumberLayout and shows the add button
     * instead; the phone actions read its address when they run.
     */
    private var phonePoint: ContactPoint? = null

    private val viewModel: ManageContactPointViewModel by viewModels()

    /**
     * These are assigned in registerActivityResult from onCreate; launching any of them earlier
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var addEmailLauncher: ActivityResultLauncher<Intent>
    private lateinit var changeEmailLauncher: ActivityResultLauncher<Intent>
    private lateinit var bindPhoneLauncher: ActivityResultLauncher<Intent>
    private lateinit var verifyCodeLauncher: ActivityResultLauncher<Intent>

    private lateinit var binding: ActivityManageEmailsBinding

    /**
     * Shows a dedicated message when a verification was requested too soon, otherwise a generic error toast.
     */
    private fun displaySendVerificationError(bellenorError: BellenorError) {
        // Only a 429 carrying the key "resendTooSoon" gets the dedicated message; any other 429
        // falls through to the generic toast.
        if (bellenorError.code == 429) {
            // "Too many requests".
            if ("resendTooSoon" == bellenorError.internalErrorKey) {
                Errors.showRequestCodeTooSoon(this)
                return
            }
        }
        ToastHelper.toastError(bellenorError)
    }

    // //////////////////////////////////////////////////////////////////////////
    fun eAddEmail(view: View?) {
        // The result is handled by addEmailLauncher, which shows the verify-email reminder on
        // RESULT_OK.
        addEmailLauncher.launch(Intent(this, AddEmailActivity::class.java))
    }

    private fun eChangePhoneNumber() {
        val intent = Intent(this, BindPhoneNumberActivity::class.java)
        // The outcome arrives in bindPhoneLauncher: a replaced number goes to
        // onPhoneNumberReplaced, and a non-OK result only reloads the list.
        ActivityAnimation.startFlowActivity(this, bindPhoneLauncher, intent)
    }

    private fun eChangePrimaryEmail(v: View?) {
        // With no other emails there is nothing to pick, so the dialog's positive button sends the
        // user into the add-email flow instead.
        if (otherEmails.isEmpty()) {
            // Warn that the user should add other emails
            AlertDialog.Builder(this)
                .setTitle(R.string.settings_change_primary_email_dialog_title)
                .setMessage(R.string.settings_change_primary_email_dialog_description)
                .setPositiveButton(R.string.settings_change_primary_email_dialog_add_new_email_action) { _, _ -> eAddEmail(null) }
                .setNegativeButton(R.string.general_action_cancel, null)
                .show()
        } else {
            // The chosen address, or a request to add a new one, is handled in
            // changeEmailLauncher.
            changeEmailLauncher.launch(Intent(this, PickNewPrimaryEmailActivity::class.java))
        }
    }

    private fun eRemovePhoneNumber() {
        // A missing point or null address returns silently, and an empty address shows no dialog
        // either.
        val phone = phonePoint?.address ?: return
        if (!TextUtils.isEmpty(phone)) {
            // Confirming calls removePhoneNumberDirectly, which reads phonePoint again at that
            // moment rather than using this local copy.
            DialogUtils.queryDangerousConfirm(
                this,
                getString(R.string.phonenumber_action_remove),
                getString(R.string.phone_number_confirm_remove),
                getString(R.string.general_yes),
                getString(R.string.general_no),
                { removePhoneNumberDirectly() },
                null
            )
        }
    }

    private fun eVerifyPhoneNumber() {
        val phoneNumber = phonePoint?.address ?: return
        // The flow gets verifyCodeLauncher, so a successful verification is handled in that
        // launcher's callback.
        val flow = VerifyPhoneFlow(this, verifyCodeLauncher)
        flow.sendCode(phoneNumber, false)
    }

    // //////////////////////////////////////////////////////////////////////////
    private fun onContactPointClick(email: ContactPoint) {
        // The menu ids only need to be distinct within this anonymous menu, and
        // onContextMenuItemSelected compares against them.
        val menu: PopupContextMenu = object : PopupContextMenu(this) {
            private val MENU_SET_PRIMARY = 1
            private val MENU_SEND_VERIFICATION = 2
            private val MENU_REMOVE = 3

            override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
                // The primary email gets no items. A verified non-primary email gets "choose as
                // primary" and remove; an unverified one gets "send verification" and remove.
                if (email.isPrimary) {
                    return
                }
                if (email.isVerified) {
                    menuDialog.addItem(MENU_SET_PRIMARY, R.string.email_action_choose_as_primary)
                } else {
                    menuDialog.addItem(MENU_SEND_VERIFICATION, R.string.email_action_send_verification)
                }
                menuDialog.addItem(MENU_REMOVE, R.string.general_action_remove)
            }

            override fun onContextMenuItemSelected(menuId: Int) {
                if (menuId == MENU_SET_PRIMARY) {
                    setPrimaryEmail(email.address)
                } else if (menuId == MENU_SEND_VERIFICATION) {
                    // Verification is re-sent by submitting the address again through
                    // profileApi.addEmail.
                    sendVerification(email.address)
                } else if (menuId == MENU_REMOVE) {
                    removeEmailWithConfirm(email.address)
                }
            }
        }
        menu.show()
    }

    private fun onContactPointsLoaded(contactPoints: List<ContactPoint>?) {
        // All derived state is reset first, so a null list leaves no primary, no other emails and
        // no phone.
        primaryEmail = null
        var firstVerifiedPhone: ContactPoint? = null
        var firstUnverifiedPhone: ContactPoint? = null
        otherEmails.clear()
        contactPoints?.forEach { point ->
            when (point.type) {
                Type.EMAIL -> {
                    if (point.isPrimary) {
                        // If the list held several primary emails, the last one would win.
                        primaryEmail = point.address
                    } else {
                        otherEmails.add(point)
                    }
                }
                Type.PHONE -> {
                    // Each phone slot keeps the first match it sees. For example, with [unverified
                    // A, verified B, verified C], A fills the unverified slot and B the verified
                    // slot, and C is ignored.
                    if (firstVerifiedPhone == null && point.isVerified) {
                        firstVerifiedPhone = point
                    } else if (firstUnverifiedPhone == null && !point.isVerified) {
                        firstUnverifiedPhone = point
                    }
                }
                else -> {
                }
            }
        }
        // A verified phone is preferred over an unverified one whatever the list order; in the
        // example above, phonePoint becomes B.
        phonePoint = if (firstVerifiedPhone == null) firstUnverifiedPhone else firstVerifiedPhone
        // Both views are redrawn only after the state is fully rebuilt, because updateEmails reads
        // primaryEmail and otherEmails together.
        updateEmails()
        updatePhoneNumber()
    }

    private fun onPhoneNumberClick() {
        val phone = phonePoint ?: return
        val menu: PopupContextMenu = object : PopupContextMenu(this) {
            private val MENU_VERIFY = 1
            private val MENU_REMOVE = 2
            private val MENU_CHANGE = 3
            override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
                // Verify is offered only for an unverified number, and change is always offered.
                if (!phone.isVerified) {
                    menuDialog.addItem(MENU_VERIFY, R.string.phonenumber_action_verify)
                }
                menuDialog.addItem(MENU_CHANGE, R.string.phonenumber_action_change)
                // Removal is only offered when a primary email is set.
                if (!TextUtils.isEmpty(primaryEmail)) {
                    menuDialog.addItem(MENU_REMOVE, R.string.phonenumber_action_remove)
                }
            }

            override fun onContextMenuItemSelected(menuId: Int) {
                if (menuId == MENU_VERIFY) {
                    eVerifyPhoneNumber()
                } else if (menuId == MENU_REMOVE) {
                    eRemovePhoneNumber()
                } else if (menuId == MENU_CHANGE) {
                    eChangePhoneNumber()
                }
            }
        }
        menu.show()
    }

    private fun onPhoneNumberRemoved(phone: String) {
        // When the removed number is still the 2FA number, the warning dialog replaces the success
        // checkmark.
        if (!warnIfPhoneNumberStill2fa(phone)) {
            ToastHelper.toastCheckmark()
        }
    }

    /**
     * If the new number matches the stored 2FA number, only the warning is shown and the local
     * state is left unchanged.
     */
    fun onPhoneNumberReplaced(phone: String) {
        if (warnIfPhoneNumberStill2fa(phone)) {
            return
        }
        // A placeholder point makes the new number appear at once, before the reloaded list
        // replaces it.
        phonePoint = ContactPoint(phone, Type.PHONE, false, true, false)
        updatePhoneNumber()
        profileApi.retrieveContactPoints()
    }

    private fun registerActivityResult() {
        addEmailLauncher = registerForActivityResult(
                StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null) {
                    // The extra may be absent, in which case a null email is formatted into the
                    // message.
                    val email = data.getStringExtra("added_email")
                    // The user added an email. Warn him that he must verify the email to be able
                    // to use it.
                    val description = getString(R.string.verify_email_alert_description, email)
                    AlertDialog.Builder(this)
                        .setTitle(R.string.groups_missing_verify_email_title)
                        .setMessage(description)
                        .setCancelable(true)
                        .setPositiveButton(R.string.general_ok, null)
                        .show()
                }
            }
        }
        changeEmailLauncher = registerForActivityResult(
                StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // this was a change primary email
                val data = result.data
                if (data != null) {
                    // A request to add a new email takes precedence over any contact point
                    // returned with it.
                    val addNew = data.getBooleanExtra("result_new_email", false)
                    if (addNew) {
                        eAddEmail(null)
                    } else if (data.hasExtra("result_contact_point")) {
                        // A nullable cast means a null extra sets nothing, and the address is then
                        // sent to setPrimaryEmail.
                        val point = data.getSerializableExtra("result_contact_point") as ContactPoint?
                        point?.let { setPrimaryEmail(it.address) }
                    }
                }
            }
        }
        bindPhoneLauncher = registerForActivityResult(
                StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                val phoneNumber = data?.getStringExtra("EXTRA_REPLACED_PHONE_NUMBER")
                // A RESULT_OK without a non-empty number does nothing, not even a reload.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    onPhoneNumberReplaced(phoneNumber!!)
                }
            } else {
                // Any result other than RESULT_OK still requests a fresh list.
                profileApi.retrieveContactPoints()
            }
        }
        verifyCodeLauncher = registerForActivityResult(
                StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The local point is marked verified so the UI updates at once, and the reload
                // then brings the server state.
                phonePoint?.isVerified = true
                updatePhoneNumber()
                profileApi.retrieveContactPoints()
            }
        }
    }

    private fun removeEmailDirectly(email: String) {
        if (TextUtils.isEmpty(email)) {
            return
        }
        // Success shows nothing here; only failures get a toast.
        withSimpleProgress {
            return@withSimpleProgress profileApi.removeEmail(email)
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    private fun removeEmailWithConfirm(email: String) {
        if (!TextUtils.isEmpty(email)) {
            DialogUtils.queryDangerousConfirm(
                this,
                getString(R.string.email_confirm_remove, email),
                getString(R.string.general_yes),
                getString(R.string.general_no),
                { removeEmailDirectly(email) },
                null
            )
        }
    }

    private fun removePhoneNumberDirectly() {
        // The address is captured before the call, so onPhoneNumberRemoved checks the number that
        // was actually removed even if phonePoint changes meanwhile.
        val phone = phonePoint?.address ?: return
        withSimpleProgress {
            return@withSimpleProgress profileApi.removePhoneNumber(phone)
        }.onSuccess {
            onPhoneNumberRemoved(phone)
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    private fun sendVerification(email: String) {
        if (TextUtils.isEmpty(email)) {
            return
        }
        withSimpleProgress {
            return@withSimpleProgress profileApi.addEmail(email)
        }.onSuccess {
            // The toast uses the application context rather than this activity.
            ToastHelper.toastText(Runtime.getApplicationContext(), R.string.toast_email_added, Toast.LENGTH_LONG)
        }.onFailure {
            // The throwable is converted so displaySendVerificationError can inspect the code and
            // internal key.
            displaySendVerificationError(asBellenorError(it))
        }
    }

    // //////////////////////////////////////////////////////////////////////////
    fun setPrimaryEmail(email: String) {
        if (TextUtils.isEmpty(email)) {
            return
        }
        withSimpleProgress {
            return@withSimpleProgress profileApi.setPrimaryEmail(email)
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    private fun updateEmails() {
        // Three states are possible. With a primary email, the primary block is shown and the list
        // is titled "other emails". Without one, the title is plural if other emails exist and
        // singular if the list is empty, and the note changes to match.
        val hasPrimary = !TextUtils.isEmpty(primaryEmail)
        if (hasPrimary) {
            binding.primary.visibility = View.VISIBLE
            binding.primaryEmail.text = primaryEmail
            binding.otherTitle.setText(R.string.settings_other_emails)
            binding.addEmailNote.setText(R.string.settings_add_other_email_note)
        } else {
            binding.primary.visibility = View.GONE
            if (otherEmails.isNotEmpty()) {
                binding.otherTitle.setText(R.string.settings_your_emails)
                binding.addEmailNote.setText(R.string.settings_add_other_email_note)
            } else {
                binding.otherTitle.setText(R.string.settings_your_email)
                binding.addEmailNote.setText(R.string.settings_add_email_note)
            }
        }
        // The list is refreshed even when it is empty, so removed entries disappear.
        binding.emails.update(otherEmails)
    }

    fun updatePhoneNumber() {
        // Both visibilities come from the same null check, so exactly one of the layout and the
        // add button is visible.
        binding.phoneNumberLayout.visibility = if (phonePoint != null) View.VISIBLE else View.GONE
        binding.addPhone.visibility = if (phonePoint != null) View.GONE else View.VISIBLE
        binding.phoneNumberLayout.setContactPoint(phonePoint)
    }

    /**
     * If this phone number is the one used for 2FA, warn the user.
     * @return **true** if warned, **false** otherwise
     */
    private fun warnIfPhoneNumberStill2fa(phone: String?): Boolean {
        val phoneNumberPrivacy = ProfilePrivacyPreferences.twoFactorPhoneNumber
        // This is an exact string comparison, so the same number stored in a different format does
        // not trigger the warning.
        if (phone.equals(phoneNumberPrivacy)) {
            AlertDialog.Builder(this)
                .setTitle(R.string.tfa_profile_phone_number_removed_warning_title)
                .setMessage(R.string.tfa_profile_phone_number_removed_warning_description)
                .setPositiveButton(R.string.open_security_settings_action) { _, _ ->
                    startActivity(Intent(this, EditSecurityActivity::class.java))
                }
                .setNegativeButton(R.string.general_close, null)
                .show()
            // Returning true makes callers skip their checkmark toast or their local phone update.
            return true
        }
        return false
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageEmailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)
        binding.buttonChangeEmail.setOnClickListener { eChangePrimaryEmail(it) }
        binding.addEmail.setOnClickListener { eAddEmail(it) }
        binding.emails.setOnItemClickListener { onContactPointClick(it) }
        binding.phoneNumberLayout.setOnClickListener { onPhoneNumberClick() }
        binding.addPhone.setOnClickListener { eChangePhoneNumber() }
        // A literal "+ " prefix is placed before the localized label.
        binding.addPhone.text = "+ ${getString(R.string.setting_add_phone_number)}"
        // Registration happens inside onCreate, before the activity is started, as
        // registerForActivityResult requires.
        registerActivityResult()
        // Each emission rebuilds all contact state, so local placeholder changes last only until
        // the next list arrives.
        viewModel.contactPoints.observe(this) { onContactPointsLoaded(it) }
    }
}
