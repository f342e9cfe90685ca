/*
 * Shows the sign-up form for the new-group flow, with first name, last name, password and either
 * an e-mail or a phone username, and feeds its views into BaseCreateAccountFlow1Fragment through
 * the overridden view properties. The base class pulls the shared fields through these properties.
 * This class adds the two name fields, restores them with fillInputtedData and validates them
 * before layering them onto the base request in buildRequest. It is open so that a variant can
 * change which fields are required while reusing the same binding.
 */
package com.bellenor.view.fragments.onboarding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputEditText
import com.bellenor.sdk.domain.model.auth.RegistrationRequest
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentCreateAccountFlow1NewGroupBinding
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.utils.NameUtils
import com.bellenor.view.widgets.CountryCodeEditor
import com.bellenor.view.widgets.UsernameEditText
import com.bellenor.view.widgets.UsernameEmailEditText
import com.bellenor.view.widgets.UsernamePhoneNumberEditText

open class CreateAccountFlow1NewGroupFragment :
    BaseCreateAccountFlow1Fragment(R.layout.fragment_create_account_flow1_new_group) {

    /**
     * Protected so that subclasses can reach the same views when they change which fields are
     * required or how the layout is arranged.
     */
    protected val binding: FragmentCreateAccountFlow1NewGroupBinding by FragmentViewBindingDelegate(
        FragmentCreateAccountFlow1NewGroupBinding::class.java,
        this,
    )

    /**
     * Restores the name fields from an earlier request. A null name becomes an empty field rather
     * than the text "null".
     */
    override fun fillInputtedData(request: RegistrationRequest) {
        binding.firstNameEditor.setText(request.firstName.orEmpty())
        binding.lastNameEditor.setText(request.lastName.orEmpty())
    }

    /**
     * Only the first empty field gets the error and focus, so an empty first name hides a missing
     * last name until it is fixed. Both names must be non-empty before NameUtils is asked, and its
     * result is returned as is.
     */
    private fun validateName(firstName: String?, lastName: String?): Boolean {
        if (firstName.isNullOrEmpty()) {
            binding.firstNameEditor.error = getString(R.string.error_field_required)
            binding.firstNameEditor.requestFocus()
            return false
        }
        if (lastName.isNullOrEmpty()) {
            binding.lastNameEditor.error = getString(R.string.error_field_required)
            binding.lastNameEditor.requestFocus()
            return false
        }
        return NameUtils.validateUserName(requireContext(), firstName, lastName)
    }

    override val otherRequiredFieldEditor: List<TextInputEditText> get() {
        return listOf(binding.firstNameEditor, binding.lastNameEditor)
    }

    /**
     * Recomputed on every read. It only checks length, so a field holding just spaces counts as
     * filled here, but buildRequest trims it to "" and validateName then rejects it.
     */
    override val isAllRequiredFieldsFilled: Boolean get() {
        // The username is entered by e-mail when registering without phone, otherwise by phone number
        val usernameEditor: UsernameEditText = if (withoutPhone) {
            binding.emailEditor
        } else {
            binding.phoneNumberEditor
        }
        return listOf(
            binding.firstNameEditor,
            binding.lastNameEditor,
            binding.passwordEditor,
            usernameEditor,
        ).all { it.length() > 0 }
    }

    /**
     * Names are trimmed before use. For example, " Ann " becomes "Ann".
     */
    override fun buildRequest(checkField: Boolean): RegistrationRequest? {
        val firstName = binding.firstNameEditor.text.toString().trim()
        val lastName = binding.lastNameEditor.text.toString().trim()

        // When checkField is false, name validation is skipped and the trimmed names are passed
        // through unchecked.
        if (checkField && !validateName(firstName, lastName)) {
            return null
        }

        // A null from the base request is passed on unchanged. Otherwise the copy replaces the
        // names with the trimmed values.
        return super.buildRequest(checkField)?.copy(
            firstName = firstName,
            lastName = lastName,
        )
    }

    override val nextButton: Button
        get() = binding.buttonRegister
    override val phoneNumberLayout: View
        get() = binding.phoneInput
    override val noteWithoutPhone: TextView?
        get() = binding.noteWithoutPhone
    override val countryCodeEditor: CountryCodeEditor
        get() = binding.countryCodeEditor.root
    override val emailEditor: UsernameEmailEditText
        get() = binding.emailEditor
    override val passwordEditor: EditText
        get() = binding.passwordEditor
    override val marketingConsentExternal: View
        get() = binding.marketingConsentExternal
    override val marketingConsentInternal: View
        get() = binding.marketingConsentInternal
    override val marketingConsentExternalSwitch: SwitchCompat
        get() = binding.marketingConsentExternalSwitch
    override val marketingConsentInternalSwitch: SwitchCompat
        get() = binding.marketingConsentInternalSwitch
    override val phoneNumberEditor: UsernamePhoneNumberEditText
        get() = binding.phoneNumberEditor
    override val privacy: TextView
        get() = binding.privacy

    /**
     * Returns a fresh instance of this same class with registerWithoutPhone set to true.
     * Subclasses override this so the switch keeps their own type.
     */
    override fun withoutPhoneFragment(): Fragment {
        return CreateAccountFlow1NewGroupFragment().apply {
            arguments = bundleOf(
                "registerWithoutPhone" to true,
            )
        }
    }
}
