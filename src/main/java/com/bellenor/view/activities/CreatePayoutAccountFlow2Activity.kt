/*
 * Runs the second of three steps in creating a payout account: it builds a personal form section
 * and, for business accounts, a company section from the country's required fields. It pre-fills
 * them from the signed-in profile and from values already stored in the shared bundle, and names
 * the third step as the next activity. onCreate must finish first, because validate and
 * validateInputs read the binding and the optional account purpose editor it creates. FormView
 * calls validate for each field, and validateInputs checks whole sections. saveChanges writes the
 * same keys back into bundle.fields, so restore can refill the form when the step is shown again.
 */
package com.bellenor.view.activities

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.webkit.URLUtil
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.bellenor.app.BellenorAnalytics
import com.bellenor.controller.Constants
import com.bellenor.model.pojo.PayoutAccountBundle
import com.bellenor.model.pojo.PayoutCountry
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.time.DateOfBirth
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCreatePayoutAccountFlow2Binding
import com.bellenor.bellenor.databinding.CreatePayoutAccountPurposeBinding
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.StringUtils
import com.bellenor.view.widgets.FormView

class CreatePayoutAccountFlow2Activity : CreatePayoutAccountFlowExtraOwnersActivity(), FormView.Validator {
    private lateinit var binding: ActivityCreatePayoutAccountFlow2Binding
    /**
     * Set once in onCreate from bundle.isBusiness; it decides whether the company section is
     * shown, restored and validated, while saveChanges reads bundle.isBusiness directly.
     */
    private var isCompany: Boolean = false
    /**
     * Stays null unless the country's required fields include "account_purpose"; while null, the
     * purpose is neither saved nor validated.
     */
    private var accountPurposeEditor: EditText? = null

    override val nextStepActivityClass: Class<out CreatePayoutAccountFlowActivity>?
        get() = CreatePayoutAccountFlow3Activity::class.java

    private val inputAccountPurpose: String
        get() {
            return accountPurposeEditor?.text?.trim()?.toString() ?: ""
        }

    /**
     * Pre-fills the business phone field with "+" and the region's dialing code, but only when the
     * bundle holds no saved business phone number.
     */
    private fun setCountryCodeBeforeBusinessPhoneNumber(payoutCountry: PayoutCountry?) {
        if (payoutCountry == null) {
            return
        }
        // A saved number is applied later in onCreate by restore, so the prefix is only wanted
        // when nothing was saved.
        val phoneNumberInput = bundle.fields.getString("business_phoneNumber")
        if (phoneNumberInput.isNullOrEmpty().not()) {
            // There is a phone number input already
            return
        }

        val countryCodePrefix = "+${PhoneUtils.getCountryCodeForRegion(payoutCountry.countryCode)}"
        // Runs for private accounts too, where the company section is hidden.
        binding.companyFields.setValue("business_phoneNumber", countryCodePrefix)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreatePayoutAccountFlow2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews(true)
        setSubtitle(getString(R.string.title_step_x_of_x, 2, 3))

        // Without a country no field set can be built, so the step closes at once.
        val country = bundle.country
        if (country == null) {
            finish()
            return
        }

        isCompany = bundle.isBusiness

        val companyView = binding.company

        companyView.visibility = if (isCompany) View.VISIBLE else View.GONE
        binding.personalRepresentativeCompany.visibility = if (isCompany) View.VISIBLE else View.GONE
        setOnClickListener(R.id.button_next) { this.eNext() }

        val requiredFields: Set<String>
        if (isCompany) {
            // Company rows come from the business field definitions plus one row per
            // business-required field.
            binding.companyFields.addPredefine(Constants.PayoutAccountFields.businessFields, country)
            requiredFields = country.businessRequiredFields
            for (field in requiredFields) {
                binding.companyFields.addPredefinedRow(field)
            }
        } else {
            requiredFields = country.privateRequiredFields
        }
        binding.personalFields.addPredefine(Constants.PayoutAccountFields.getPersonalFields(isCompany), country)
        // Runs after both addPredefine calls, so the company phone row already exists when the
        // prefix is set.
        setCountryCodeBeforeBusinessPhoneNumber(country)

        var hasAccountPurpose = false
        var hasExtraOwners = false
        // Adds every required field to the personal section and records whether the purpose and
        // extra-owner fields are among them.
        for (field in requiredFields) {
            binding.personalFields.addPredefinedRow(field)
            if ("account_purpose" == field) {
                hasAccountPurpose = true
            } else if ("business_extraOwners" == field) {
                hasExtraOwners = true
            }
        }
        if (hasAccountPurpose) {
            val accountPurposeView = CreatePayoutAccountPurposeBinding.inflate(layoutInflater, binding.contentRootView, false)
            // Index 0 places the purpose block above all other content.
            binding.contentRootView.addView(accountPurposeView.root, 0)
            accountPurposeEditor = accountPurposeView.accountPurposeEditor
            // US accounts get a 22-character limit, matching the upper bound that
            // validateUSAccountPurpose enforces.
            if (URL_USA == country.countryCode) {
                accountPurposeView.accountPurposeInput.setPlaceholderText(getString(R.string.payout_account_purpose_placeholder_us))
                accountPurposeView.accountPurposeEditor.filters =
                        arrayOf<InputFilter>(InputFilter.LengthFilter(22))
                accountPurposeView.accountPurposeNote.setText(R.string.payout_account_purpose_note2)
            }
        }

        var dob = Me.dateOfBirth
        // Falls back to a fixed date when the profile holds no date of birth, so the date field
        // always has a value.
        if (TextUtils.isEmpty(dob)) {
            dob = "1970-01-01"
        }
        binding.personalFields.setDateOfBirth("personal_dob", dob)

        val profile = Me.myProfile
        // Profile values are copied only when the profile has a non-empty id.
        if (profile.id.isNotEmpty()) {
            binding.personalFields.setValue("personal_firstName", profile.firstName)
            binding.personalFields.setValue("personal_lastName", profile.lastName)
            binding.personalFields.setValue("personal_emailAddress", profile.email)
            binding.personalFields.setValue("personal_phoneNumber", profile.phoneNumber)
        }

        binding.personalFields.setValidator(this)
        binding.companyFields.setValidator(this)

        // This local shadows the activity's bundle; restore runs after the profile pre-fill, so
        // saved values are applied last.
        val bundle = bundle.fields
        binding.personalFields.restore(bundle)

        if (isCompany) {
            binding.companyFields.restore(bundle)
        }
        if (accountPurposeEditor != null) {
            // Leaves the editor empty when no purpose was saved before.
            if (bundle.containsKey("account_purpose")) {
                accountPurposeEditor?.setText(bundle.getString("account_purpose"))
            }
        }
        setupExtraOwnersView(hasExtraOwners)
        setHasExtendedFab()

        BellenorAnalytics.getInstance().enterAddPayoutMethodAccountDetails(entrance)
    }

    override fun onExtendedFabClick() {
        eNext()
    }

    /**
     * The superclass saves first, then this step adds its own keys to the same fields bundle.
     */
    override fun saveChanges(bundle: PayoutAccountBundle) {
        super.saveChanges(bundle)
        val fields = bundle.fields
        binding.personalFields.save(fields)

        if (bundle.isBusiness) {
            binding.companyFields.save(fields)
        }

        if (accountPurposeEditor != null) {
            fields.putString("account_purpose", inputAccountPurpose)
        }
    }

    /**
     * Returns an error message for the field, or null when it is accepted; keys not matched below
     * always pass.
     */
    override fun validate(key: String, value: String): CharSequence? {
        if ("personal_ssnLast4" == key) {
            if (value.length != 4) {
                return getString(R.string.payout_method_invalid_ssn_title)
            }
        } else if ("personal_emailAddress" == key || "business_emailAddress" == key ||
                "emailAddress" == key) {
            if (!StringUtils.isEmailAddress(value)) {
                return getString(R.string.error_invalid_email)
            }
        } else if ("personal_phoneNumber" == key || "business_phoneNumber" == key ||
                "phoneNumber" == key) {
            if (!PhoneUtils.isValidPhoneNumber(value)) {
                return getString(R.string.error_invalid_phone_number)
            }
        } else if ("personal_dob" == key) {
            // Reads the date from the form rather than from value, and returns null while the date
            // is incomplete.
            val dateOfBirth = binding.personalFields.getDateOfBirth("personal_dob")
            if (dateOfBirth == null) {
                // Incomplete DOB
                return null
            }
            val dob = DateOfBirth.fromEpochMillis(dateOfBirth.time)
            // For example, an age of 17 is rejected and an age of 18 passes.
            if (dob.age < 18) {
                return getString(R.string.payout_invalid_date_description)
            }
        } else if ("business_website" == key) {
            // Without a scheme, the value is retried with an https:// prefix
            if (!URLUtil.isValidUrl(value) &&
                    (value.startsWith("http", true) || !URLUtil.isValidUrl("https://$value"))) {
                return getString(R.string.error_invalid_website)
            }
        }
        return null
    }

    /**
     * Checks the purpose first, then the company section, then the personal section, and stops at
     * the first failure.
     */
    override fun validateInputs(): Boolean {
        if (accountPurposeEditor != null) {
            if (!validateNotEmpty(accountPurposeEditor!!)) {
                return false
            }
            val country = bundle.country
            if (URL_USA == country?.countryCode) {
                if (!validateUSAccountPurpose(inputAccountPurpose)) {
                    // The dialog offers only an OK button, and the step stays open.
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(R.string.payout_account_purpose)
                            .setMessage(R.string.error_invalid_payout_account_purpose)
                            .setPositiveButton(R.string.general_ok, null)
                            .show()
                    return false
                }
            }
        }

        if (isCompany) {
            if (!binding.companyFields.validate()) {
                return false
            }
        }
        return binding.personalFields.validate()
    }

    /**
     * Requires a length of 5 to 22, only ASCII characters from space to tilde, none of < > \ ' "
     * *, and at least one letter. For example, "Savings1" passes, "12345" fails for having no
     * letter, and "Bob's" fails on the apostrophe.
     */
    private fun validateUSAccountPurpose(value: String): Boolean {
        if (!(5 <= value.length && value.length < 23)) {
            return false
        }
        for (i in 0 until value.length) {
            val c = value[i]
            if ((c < ' ') || (c > '~')) return false
            if ("<>\\'\"*".contains(c)) return false
        }
        var letterCount = 0
        for (i in 0 until value.length) {
            val c = value[i]
            if (Character.isLetter(c)) {
                letterCount++
            }
        }
        if (letterCount <= 0) return false

        return true
    }

    companion object {
        /**
         * Compared against the country code to pick the US-specific purpose rules.
         */
        private const val URL_USA = "US"
    }
}
