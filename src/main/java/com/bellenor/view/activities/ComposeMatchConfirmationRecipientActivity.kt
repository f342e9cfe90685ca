/*
 * Lets the user add or edit one match confirmation recipient for the bellenorGid passed in the
 * intent. onCreate reads the extras, pre-fills the four contact fields from an existing recipient,
 * checks its role, and wires text watchers, role rows and a contact picker. Every text edit marks
 * unsaved changes and refreshes the extended FAB, whose enabled state comes from validateInput. A
 * FAB tap trims and validates the fields and copies them into an
 * EditableMatchConfirmationRecipient. It then either closes when nothing changed or asks the view
 * model to update or add, finishing with RESULT_OK on success and toasting on failure.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.entities.Contact
import com.bellenor.sdk.domain.model.bellenor.match.EditableMatchConfirmationRecipient
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRecipient
import com.bellenor.sdk.ui.navigation.getLargeData
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityComposeMatchConfirmationRecipientBinding
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.StringUtils
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.MatchConfirmationViewModel

class ComposeMatchConfirmationRecipientActivity : AbstractComposeActivity() {

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            bellenorGid: String,
            recipient: MatchConfirmationRecipient? = null
        ): Intent {
            // The gid goes under a literal key that onCreate reads back with the same literal. The
            // recipient is put only when non-null, so its absence means add mode.
            val intent = Intent(context, ComposeMatchConfirmationRecipientActivity::class.java)
            intent.putExtra("bellenor_gid", bellenorGid)
            if (recipient != null) {
                intent.putExtra(EXTRA_RECIPIENT, recipient)
            }
            return intent
        }

        /**
         * Shared by createIntent and the getParcelableExtra call in onCreate, so both sides always
         * agree on the key.
         */
        private const val EXTRA_RECIPIENT = "recipient"
    }

    // UI
    private lateinit var binding: ActivityComposeMatchConfirmationRecipientBinding

    // Intent Extra
    private lateinit var bellenorGid: String
    /**
     * Non-null only when editing. Its id chooses update over add, and its presence is passed to
     * analytics.
     */
    private var recipient: MatchConfirmationRecipient? = null

    // Data
    private val viewModel: MatchConfirmationViewModel by viewModels()
    /**
     * Seeded from recipient, which may be null. setRole writes the role into it at once, but the
     * contact fields are copied in only on a FAB tap, just before isNotChanged is checked.
     */
    private lateinit var editableRecipient: EditableMatchConfirmationRecipient

    // Contact Picker
    private lateinit var pickContactLauncher: ActivityResultLauncher<Intent>

    /**
     * Each setText fires the shared TextWatcher, so a picked contact marks the form changed and
     * refreshes the FAB.
     */
    private fun onContactPicked(contact: Contact) {
        binding.contact.firstNameEditor.setText(contact.firstName)
        binding.contact.lastNameEditor.setText(contact.lastName)
        binding.contact.phoneNumberEditor.setText(contact.phoneNumber)
        binding.contact.emailEditor.setText(contact.email)
    }

    private fun pickContact() {
        val intent = SelectContactsActivity.pickContact(this, true)
        // The launcher is registered in onCreate, and its callback hands the picked Contact to
        // onContactPicked.
        pickContactLauncher.launch(intent)
    }

    /**
     * Exactly one check icon ends up checked. The role is stored in editableRecipient right away,
     * so a role-only edit still counts as a change at save time.
     */
    private fun setRole(role: MatchConfirmationRecipient.Role) {
        binding.roleCoachCheckIcon.isChecked = (role == MatchConfirmationRecipient.Role.OPPONENT_COACH)
        binding.roleRefereeCheckIcon.isChecked = (role == MatchConfirmationRecipient.Role.REFEREE)
        binding.roleOtherCheckIcon.isChecked = (role == MatchConfirmationRecipient.Role.OTHER)
        editableRecipient.role = role
        invalidateExtendedFab()
    }

    // Determine whether input is valid
    private fun validateInput(): Boolean {
        return (!binding.contact.firstNameEditor.text.isNullOrBlank() || !binding.contact.lastNameEditor.text.isNullOrBlank())
            && (!binding.contact.phoneNumberEditor.text.isNullOrBlank() || !binding.contact.emailEditor.text.isNullOrBlank())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComposeMatchConfirmationRecipientBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        // Fetch Intent Extra
        val bellenorGid: String? = intent.getStringExtra("bellenor_gid")
        // Without a bellenor gid there is nothing to save to, so the activity closes before any
        // listener or field is set up.
        if (bellenorGid.isNullOrEmpty()) {
            finish()
            return
        }

        // Contact Picker
        pickContactLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                // The result is ignored unless it is RESULT_OK and a Contact is found under this
                // key.
                val contact = data?.getLargeData("RESULT_SELECTED_CONTACT") as Contact?
                if (contact != null) {
                    onContactPicked(contact)
                }
            }
        }

        // This is null in add mode, and editableRecipient is then built from null.
        val recipient = intent.getParcelableExtra<MatchConfirmationRecipient>(EXTRA_RECIPIENT)

        // Set Intent Extra parameters into fields
        this.bellenorGid = bellenorGid
        this.recipient = recipient
        editableRecipient = EditableMatchConfirmationRecipient(recipient)

        // Set initial contact data (if applicable), i.e. editing previously added recipient
        if (recipient != null) {
            // These calls run before the watcher is attached below, so pre-filling does not mark
            // the form as changed.
            binding.contact.firstNameEditor.setText(recipient.firstName)
            binding.contact.lastNameEditor.setText(recipient.lastName)
            binding.contact.phoneNumberEditor.setText(recipient.phoneNumber)
            binding.contact.emailEditor.setText(recipient.emailAddress)
        }

        // Set initial role
        when (editableRecipient.role) {
            MatchConfirmationRecipient.Role.OPPONENT_COACH -> binding.roleCoachCheckIcon.isChecked = true
            MatchConfirmationRecipient.Role.REFEREE -> binding.roleRefereeCheckIcon.isChecked = true
            MatchConfirmationRecipient.Role.OTHER -> binding.roleOtherCheckIcon.isChecked = true
        }

        // Modification listener
        val modificationListener: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any edit sets this, even one that restores the original text.
                setHasChanges(true)
                invalidateExtendedFab()
            }
        }
        binding.contact.firstNameEditor.addTextChangedListener(modificationListener)
        binding.contact.lastNameEditor.addTextChangedListener(modificationListener)
        binding.contact.phoneNumberEditor.addTextChangedListener(modificationListener)
        binding.contact.emailEditor.addTextChangedListener(modificationListener)

        // Role selection
        binding.roleCoach.setOnClickListener { setRole(MatchConfirmationRecipient.Role.OPPONENT_COACH) }
        binding.roleReferee.setOnClickListener { setRole(MatchConfirmationRecipient.Role.REFEREE) }
        binding.roleOther.setOnClickListener { setRole(MatchConfirmationRecipient.Role.OTHER) }

        // Pick contact from phone book
        binding.buttonSelectFromContacts.setOnClickListener { pickContact() }

        // The FAB's enabled state is then set by onPrepareExtendedFab from validateInput.
        setHasExtendedFab()
    }

    override fun onExtendedFabClick() {
        // Trimming turns "  " into "", so the isNullOrEmpty checks below treat whitespace-only
        // input as missing, matching isNullOrBlank in validateInput.
        val firstName: String? = binding.contact.firstNameEditor.text?.toString()?.trim()
        val lastName: String? = binding.contact.lastNameEditor.text?.toString()?.trim()
        val phoneNumber: String? = binding.contact.phoneNumberEditor.text?.toString()?.trim()
        val emailAddress: String? = binding.contact.emailEditor.text?.toString()?.trim()

        // First name or last name must be present
        if (firstName.isNullOrEmpty() && lastName.isNullOrEmpty()) {
            // These silent returns mirror validateInput, which keeps the FAB disabled in the same
            // cases.
            return
        }
        // Phone number or email must be present
        if (phoneNumber.isNullOrEmpty() && emailAddress.isNullOrEmpty()) {
            return
        }

        // Validate phone number
        if (!phoneNumber.isNullOrEmpty() && !PhoneUtils.isValidMobileNumber(phoneNumber)) {
            binding.contact.phoneNumberInput.error = getString(R.string.error_invalid_phone_number)
            return
        }
        // Validate email address
        if (!emailAddress.isNullOrEmpty() && !StringUtils.isEmailAddress(emailAddress)) {
            binding.contact.emailInput.error = getString(R.string.error_invalid_email)
            return
        }

        // This runs before the no-change check, so the event is logged even when the screen then
        // just closes.
        BellenorAnalytics.getInstance().createMatchConfirmation(recipient != null)

        // Commit form data to editable data holder
        editableRecipient.firstName = firstName.takeIf { !it.isNullOrEmpty() }
        editableRecipient.lastName = lastName.takeIf { !it.isNullOrEmpty() }
        editableRecipient.phoneNumber = phoneNumber.takeIf { !it.isNullOrEmpty() }
        editableRecipient.emailAddress = emailAddress.takeIf { !it.isNullOrEmpty() }

        // Finishing here sets no result, so the caller gets the default RESULT_CANCELED.
        if (editableRecipient.isNotChanged) {
            // Immediately finish if no change
            finish()
            return
        }

        val recipientId = recipient?.id  // Present if editing existing recipient
        // A recipient with a null or empty id falls back to add.
        val communicator = if (!recipientId.isNullOrEmpty()) {
            editableRecipient.buildResult()
                .let { viewModel.updateRecipient(bellenorGid, recipientId, it, simpleProgress) }
        } else {
            editableRecipient.buildResult()
                .let { viewModel.addRecipient(bellenorGid, it, simpleProgress) }
        }
        // The screen stays open on failure, so the user can retry with the same form.
        communicator
            .onSuccess {
                ToastHelper.toastCheckmark(this)
                setResult(RESULT_OK)
                finish()
            }
            .onFailure { ToastHelper.toastError(it) }
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // Enabled only when a first or last name and a phone or email are present.
        fab.isEnabled = validateInput()
    }
}
