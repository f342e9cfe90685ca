/*
 * An Android screen that creates or edits one match confirmation recipient for the bellenor id
 * passed in the intent. onCreate fills the name, phone and email editors and the role checks from
 * an optional recipient extra, then wires text watchers, role clicks and a contact picker, each of
 * which refreshes the extended FAB. The FAB is enabled only when a name and a phone or email are
 * present. Clicking it validates the input again and copies the trimmed values into the editable
 * recipient. It then either closes when nothing changed or asks the view model to update or add
 * the recipient, returning RESULT_OK on success.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.entities.Contact
import com.bellenor.sdk.domain.model.bellenor.match.EditableMatchConfirmationRecipient
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRecipient
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRecipient.Role
import com.bellenor.sdk.ui.navigation.getLargeData
import com.bellenor.sdk.ui.viewmodel.bellenor.MatchConfirmationViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityMatchConfirmationRecipientEditBinding
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.StringUtils
import com.bellenor.view.helper.ToastHelper

class MatchConfirmationRecipientEditActivity : AbstractComposeActivity() {
    /**
     * Null means a new recipient is being created; its id later chooses between update and add.
     */
    private var recipient: MatchConfirmationRecipient? = null
    private lateinit var binding: ActivityMatchConfirmationRecipientEditBinding
    /**
     * A missing extra becomes an empty string, which onCreate treats as a reason to finish
     * immediately.
     */
    private val bellenorGid: String by lazy { intent.getStringExtra("bellenor_gid") ?: "" }

    // The view model is stored under a key that includes the bellenor id
    private val viewModel: MatchConfirmationViewModel by lazy {
        val store = viewModelStore
        val key = bellenorGid
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MatchConfirmationViewModel(key) as T
        }
        val canonicalName = requireNotNull(MatchConfirmationViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // The key joins the class name and the bellenor id, so each bellenor id gets its own view model
        // instance in this activity's store. The factory passes that id into the constructor.
        ViewModelProvider(store, factory)["$canonicalName:$key", MatchConfirmationViewModel::class.java]
    }
    /**
     * Built in onCreate from the recipient extra; onExtendedFabClick writes the trimmed fields
     * into it and relies on its isNotChanged and buildResult.
     */
    private lateinit var editableRecipient: EditableMatchConfirmationRecipient

    private lateinit var pickContactLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMatchConfirmationRecipientEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        // The early return skips every later step, so the lateinit editableRecipient and
        // pickContactLauncher stay uninitialized on this path.
        if (this.bellenorGid.isEmpty()) {
            finish()
            return
        }

        // Registration has to happen during onCreate, before the activity is started, or the
        // launcher cannot be used.
        pickContactLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // A cancelled pick or a result without a contact is ignored.
            if (it.resultCode == RESULT_OK) {
                it.data
                    ?.getLargeData<Contact>("RESULT_SELECTED_CONTACT")
                    ?.let(::onContactPicked)
            }
        }

        recipient = intent.getParcelableExtra(EXTRA_RECIPIENT)
        editableRecipient = EditableMatchConfirmationRecipient(recipient)

        recipient?.let {
            binding.contact.firstNameEditor.setText(it.firstName)
            binding.contact.lastNameEditor.setText(it.lastName)
            binding.contact.phoneNumberEditor.setText(it.phoneNumber)
            binding.contact.emailEditor.setText(it.emailAddress)
        }

        // The role comes from editableRecipient, so a new recipient shows whatever default role
        // that class gives.
        when (editableRecipient.role) {
            Role.OPPONENT_COACH -> binding.roleCoachCheckIcon.isChecked = true
            Role.REFEREE -> binding.roleRefereeCheckIcon.isChecked = true
            Role.OTHER -> binding.roleOtherCheckIcon.isChecked = true
        }

        // Each edit marks the screen as changed and makes the base class call onPrepareExtendedFab
        // again.
        val editorListener = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setHasChanges(true)
                invalidateExtendedFab()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        // The watchers are attached after the prefill above, so loading an existing recipient does
        // not mark changes.
        binding.contact.firstNameEditor.addTextChangedListener(editorListener)
        binding.contact.lastNameEditor.addTextChangedListener(editorListener)
        binding.contact.phoneNumberEditor.addTextChangedListener(editorListener)
        binding.contact.emailEditor.addTextChangedListener(editorListener)

        binding.roleCoach.setOnClickListener { setRole(Role.OPPONENT_COACH) }
        binding.roleReferee.setOnClickListener { setRole(Role.REFEREE) }
        binding.roleOther.setOnClickListener { setRole(Role.OTHER) }

        binding.buttonSelectFromContacts.setOnClickListener { pickContact() }

        setHasExtendedFab()
    }

    /**
     * Runs the same checks as validateInput, but on trimmed text. A name made only of spaces ("
     * ") trims to empty and makes the method return without any message.
     */
    override fun onExtendedFabClick() {
        val firstNameValue = binding.contact.firstNameEditor.text?.toString()?.trim()
        val lastNameValue = binding.contact.lastNameEditor.text?.toString()?.trim()
        val phoneNumberValue = binding.contact.phoneNumberEditor.text?.toString()?.trim()
        val emailValue = binding.contact.emailEditor.text?.toString()?.trim()

        if (firstNameValue.isNullOrEmpty() && lastNameValue.isNullOrEmpty()) {
            return
        }
        if (phoneNumberValue.isNullOrEmpty() && emailValue.isNullOrEmpty()) {
            return
        }

        // An invalid phone shows an error on its input and stops, so the email is only checked
        // once the phone passes or is empty.
        if (!phoneNumberValue.isNullOrEmpty() && !PhoneUtils.isValidMobileNumber(phoneNumberValue)) {
            binding.contact.phoneNumberInput.error = getString(R.string.error_invalid_phone_number)
            return
        }
        if (!emailValue.isNullOrEmpty() && !StringUtils.isEmailAddress(emailValue)) {
            binding.contact.emailInput.error = getString(R.string.error_invalid_email)
            return
        }

        // Logged before the isNotChanged check, so an unchanged save is still counted; the flag is
        // true when an existing recipient is edited.
        BellenorAnalytics.getInstance().createMatchConfirmation(recipient != null)

        // Empty trimmed values are stored as null rather than as "".
        editableRecipient.firstName = firstNameValue.takeIf { it.isNullOrEmpty().not() }
        editableRecipient.lastName = lastNameValue.takeIf { it.isNullOrEmpty().not() }
        editableRecipient.phoneNumber = phoneNumberValue.takeIf { it.isNullOrEmpty().not() }
        editableRecipient.emailAddress = emailValue.takeIf { it.isNullOrEmpty().not() }

        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        if (editableRecipient.isNotChanged) {
            finish()
            return
        }

        val recipientId = recipient?.id
        // A non-empty id means the recipient already exists; a null or empty id falls through to
        // addRecipient.
        val chain = if (!recipientId.isNullOrEmpty()) {
            viewModel.updateRecipient(
                bellenorGid,
                recipientId,
                editableRecipient.buildResult(),
                simpleProgress
            )
        } else {
            viewModel.addRecipient(
                bellenorGid,
                editableRecipient.buildResult(),
                simpleProgress
            )
        }
        // The call's outcome is routed to onSaveSucceeded or onSaveFailed.
        chain
            .onSuccess { onSaveSucceeded() }
            .onFailure { onSaveFailed(it) }
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        fab.isEnabled = validateInput()
    }

    /**
     * Exactly one of the three check icons ends up checked, matching the role stored in
     * editableRecipient.
     */
    private fun setRole(role: Role) {
        binding.roleCoachCheckIcon.isChecked = role == Role.OPPONENT_COACH
        binding.roleRefereeCheckIcon.isChecked = role == Role.REFEREE
        binding.roleOtherCheckIcon.isChecked = role == Role.OTHER
        editableRecipient.role = role
        invalidateExtendedFab()
    }

    /**
     * Blank text does not count, so " " in both name fields keeps the FAB disabled.
     */
    private fun validateInput(): Boolean {
        val hasName = binding.contact.firstNameEditor.text.isNullOrBlank()
            .not() || binding.contact.lastNameEditor.text.isNullOrBlank()
            .not()
        val hasContact = binding.contact.phoneNumberEditor.text.isNullOrBlank()
            .not() || binding.contact.emailEditor.text.isNullOrBlank().not()
        return hasName && hasContact
    }

    private fun onSaveSucceeded() {
        ToastHelper.toastCheckmark(this)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The activity stays open, so the user can correct the input and retry.
     */
    private fun onSaveFailed(error: Throwable) {
        ToastHelper.toastError(error)
    }

    private fun pickContact() {
        val contactPickerIntent = SelectContactsActivity.pickContact(this, true)
        pickContactLauncher.launch(contactPickerIntent)
    }

    /**
     * Each setText fires the text watcher, which marks changes and re-evaluates the FAB.
     */
    private fun onContactPicked(contact: Contact) {
        binding.contact.firstNameEditor.setText(contact.firstName)
        binding.contact.lastNameEditor.setText(contact.lastName)
        binding.contact.phoneNumberEditor.setText(contact.phoneNumber)
        binding.contact.emailEditor.setText(contact.email)
    }

    companion object {
        private const val EXTRA_RECIPIENT = "recipient"

        /**
         * The recipient extra is omitted when null, so the activity opens in add mode.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            bellenorGid: String,
            recipient: MatchConfirmationRecipient? = null
        ): Intent {
            val intent = Intent(context, MatchConfirmationRecipientEditActivity::class.java)
            intent.putExtra("bellenor_gid", bellenorGid)
            if (recipient != null) {
                intent.putExtra(EXTRA_RECIPIENT, recipient)
            }
            return intent
        }
    }
}
