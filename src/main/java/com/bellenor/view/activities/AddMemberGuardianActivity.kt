/*
 * Collects a guardian's name, phone and email for one group membership, typed or filled from a
 * contact picker, and submits them through AddGuardianUseCase. onCreate reads the group and
 * membership gids, finishes if either is blank, and attaches text watchers that mark changes and
 * refresh the save button. The screen also observes the group and closes when it is null or
 * hidden. A save click validates and normalizes input, may stop to ask for an email, then runs the
 * use case under modal progress and finishes with RESULT_OK on success.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.Runtime
import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.entities.Contact
import com.bellenor.sdk.domain.featuretoggle.FeatureToggles
import com.bellenor.sdk.domain.model.group.EditedGuardian
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.usecase.group.AddGuardianUseCase
import com.bellenor.sdk.ui.navigation.getLargeData
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R
import com.bellenor.utils.AddressNormalizer
import com.bellenor.utils.KeyboardUtil
import com.bellenor.utils.NameUtils
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.StringUtils
import com.bellenor.view.helper.Alerts
import com.bellenor.view.helper.ToastHelper
import unnamed.PathAndIntentHelpers

class AddMemberGuardianActivity : AbstractComposeActivity() {
    /**
     * A missing extra becomes an empty string, which onCreate treats as a reason to finish.
     */
    private val groupGid: String by lazy { intent.getStringExtra("group_gid") ?: "" }
    private val memberGid: String by lazy { intent.getStringExtra("membership_gid") ?: "" }

    // View model is keyed by the group gid.
    private val groupViewModel: GroupViewModel by lazy {
        val store = viewModelStore
        val key = groupGid
        val canonicalName = GroupViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The factory ignores modelClass and builds a GroupViewModel for this gid. The store key
        // joins the class's canonical name and the gid with a colon, so each gid gets its own
        // instance in this activity's store.
        ViewModelProvider(store, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return GroupViewModel(key) as T
            }
        })["$canonicalName:$key", GroupViewModel::class.java]
    }
    private lateinit var firstNameEditor: EditText
    private lateinit var lastNameEditor: EditText
    private lateinit var phoneNumberEditor: EditText
    private lateinit var emailEditor: EditText
    private lateinit var pickContactsLauncher: ActivityResultLauncher<Intent>
    /**
     * Set once a contact fills the form, and reported to analytics on save.
     */
    private var isContactPickerUsed = false

    /**
     * Each input getter returns trimmed text, or an empty string when there is none. All four read
     * the editors, so they need onCreate to have assigned them first.
     */
    private val inputEmail: String
        get() = emailEditor.text?.toString()?.trim().orEmpty()

    private val inputFirstName: String
        get() = firstNameEditor.text?.toString()?.trim().orEmpty()

    private val inputLastName: String
        get() = lastNameEditor.text?.toString()?.trim().orEmpty()

    private val inputPhoneNumber: String
        get() = phoneNumberEditor.text?.toString()?.trim().orEmpty()

    /**
     * A non-empty first or last name is enough on its own. Otherwise the form needs a non-empty
     * phone number that PhoneUtils accepts as mobile, or an email that StringUtils accepts. With
     * all four fields blank the result is false.
     */
    private fun canSave(): Boolean {
        when {
            inputFirstName.isNotEmpty() || inputLastName.isNotEmpty() -> return true
            inputPhoneNumber.isNotEmpty() && PhoneUtils.isValidMobileNumber(inputPhoneNumber) -> return true
            inputEmail.isNotEmpty() && StringUtils.isEmailAddress(inputEmail) -> return true
            else -> return false
        }
    }

    private fun selectFromContact() {
        val intent = SelectContactsActivity.pickContact(this, true)
        pickContactsLauncher.launch(intent)
    }

    /**
     * Hides the picker button, so only one contact can be picked on this screen. Each setText call
     * also fires the text watcher, which marks the form as changed.
     */
    fun onContactPicked(contact: Contact) {
        findViewById<View>(R.id.button_select_from_contacts)?.visibility = View.GONE
        isContactPickerUsed = true

        firstNameEditor.setText(contact.firstName)
        lastNameEditor.setText(contact.lastName)
        phoneNumberEditor.setText(contact.phoneNumber)
        emailEditor.setText(contact.email)
        invalidateExtendedFab()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_add_member_guardian)
        initializeBaseViews()

        firstNameEditor = findViewById(R.id.first_name_editor)
        lastNameEditor = findViewById(R.id.last_name_editor)
        phoneNumberEditor = findViewById(R.id.phone_number_editor)
        emailEditor = findViewById(R.id.email_editor)

        // Registered before the early finish below, because the Activity Result API requires
        // registration before the activity is started. A cancelled result or a missing contact is
        // ignored.
        pickContactsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val contact = result.data?.getLargeData("RESULT_SELECTED_CONTACT") as Contact?
                if (contact != null) {
                    onContactPicked(contact)
                }
            }
        }

        // Returning here skips wiring the listeners and the group observer.
        if (groupGid.isEmpty() || memberGid.isEmpty()) {
            finish()
            return
        }

        findViewById<View>(R.id.button_select_from_contacts)
            ?.setOnClickListener { selectFromContact() }

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Any edit in any of the four fields marks the form as changed and re-checks the save
            // button.
            override fun afterTextChanged(s: Editable) {
                setHasChanges(true)
                invalidateExtendedFab()
            }
        }
        firstNameEditor.addTextChangedListener(textWatcher)
        lastNameEditor.addTextChangedListener(textWatcher)
        phoneNumberEditor.addTextChangedListener(textWatcher)
        emailEditor.addTextChangedListener(textWatcher)

        groupViewModel.observeGroup(this) { group: Group? ->
            if (group != null && group.isVisible) {
                setSubtitle(group.name)
            } else {
                finish()
            }
        }

        setHasExtendedFab()
        BellenorAnalytics.getInstance().addGuardianInitiated()
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? =
        inflateExtendedFab(R.id.content_root_view, R.layout.efab_save)

    override fun onExtendedFabClick() {
        val firstName = inputFirstName
        val lastName = inputLastName
        // When NameUtils rejects the names, nothing is submitted.
        if (!NameUtils.validateUserName(this, firstName, lastName)) {
            return
        }

        // A null or empty normalized value counts as missing.
        val phoneNumber = AddressNormalizer.normalize(AddressNormalizer.AddressType.PHONE, inputPhoneNumber)
        val emailAddress = AddressNormalizer.normalize(AddressNormalizer.AddressType.EMAIL, inputEmail)
        val isMissingPhoneNumber = phoneNumber.isNullOrEmpty()
        val isMissingEmailAddress = emailAddress.isNullOrEmpty()
        // The email prompt appears only when the toggle is on and the form has a phone number but
        // no email. For example, a phone with no email shows the alert, while blank phone and
        // blank email continue to the save.
        if (isMissingEmailAddress && !isMissingPhoneNumber && FeatureToggles.isMandatoryEmailEnabled) {
            Alerts.needToAddEmail(this, Runnable {
                emailEditor.requestFocus()
                // Shows the keyboard 100 ms after focusing the email field, through a post to the
                // main thread.
                Runtime.postToMainThread(100L) {
                    KeyboardUtil.showKeyboard(emailEditor)
                }
            })
            return
        }

        val editedGuardian = EditedGuardian(null, firstName, lastName, phoneNumber, emailAddress)
        BellenorAnalytics.getInstance().addedGuardian(
            isContactPickerUsed,
            !isMissingPhoneNumber,
            !isMissingEmailAddress
        )
        // isInModalProgress disables the save button during this call, which prevents a second
        // submit.
        withModalProgress {
            AddGuardianUseCase(groupGid, memberGid, editedGuardian)()
        }.onSuccess { _: Membership ->
            ToastHelper.toastCheckmark()
            // The result is set before finish so the caller receives RESULT_OK.
            setResult(RESULT_OK)
            finish()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // Keeps the button disabled while a save is running or while canSave is false.
        fab.isEnabled = !isInModalProgress && canSave()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, groupGid: String?, memberGid: String?): Intent {
            return PathAndIntentHelpers.intentWithExtra(context, AddMemberGuardianActivity::class.java, "group_gid", groupGid)
                .putExtra("membership_gid", memberGid)
        }
    }
}
