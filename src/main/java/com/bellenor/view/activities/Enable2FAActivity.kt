/*
 * Collects a country calling code and a national phone number, checks them as a mobile number in
 * E.164 form, asks the account API to enable two-factor authentication for it, and opens a
 * verification screen with the response. onCreate wires up the editors, fills them from the
 * device's country and the profile's phone number, and registers two result launchers. One
 * launcher receives the picked country. The other passes a successful verification result back to
 * the caller and finishes. validatedPhoneNumber shows or clears field errors and throws
 * InvalidInputException on bad input, and onNextButtonClick turns that into an early return.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.controller.api.APIs
import com.bellenor.model.Self
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityEnable2faBinding
import com.bellenor.utils.CountryUtils
import com.bellenor.utils.PhoneUtils
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.helper.UiHelper

class Enable2FAActivity : AbstractBellenorActivity() {
    internal lateinit var binding: ActivityEnable2faBinding

    private lateinit var nextLauncher: ActivityResultLauncher<Intent>
    private lateinit var countryLauncher: ActivityResultLauncher<Intent>

    private fun eSelectCountry() {
        val intent = Intent(this, SelectCountryActivity::class.java)
        countryLauncher.launch(intent)
    }

    private fun onNextButtonClick() {
        // By the time the exception arrives, validatedPhoneNumber has already shown the error on
        // the field, so it is mapped to null and the elvis operator returns without calling the
        // API.
        val phoneNumber = try {
            validatedPhoneNumber()
        } catch (_: InvalidInputException) {
            null
        } ?: return

        // On success, both the returned account2FA and the same validated phoneNumber go to the
        // verification screen. On failure, only a toast is shown and the user stays here.
        withSimpleProgress {
            APIs.accountApi().enable2FA(phoneNumber)
        }.onSuccess { account2FA ->
            val title = getString(R.string.tfa_enable_navigation_title)
            val intent = Verify2FAActivity.createIntentToEnable(this, phoneNumber, account2FA, title)
            nextLauncher.launch(intent)
        }.onFailure { e ->
            ToastHelper.toastError(e)
        }
    }

    /** Call `updateNextButton` after changing the content of the text editors to enable/disable the Next button */
    private fun updateNextButton() {
        // This checks only that the field is not empty. Format and validity are checked on click,
        // so a malformed number still enables the button.
        binding.buttonNext.isEnabled = !TextUtils.isEmpty(binding.phoneNumberEditor.text)
    }

    /** Validate the user's country calling code and phone number */
    @Throws(InvalidInputException::class)
    private fun validatedPhoneNumber(): String {
        // Checks run in a fixed order: the country code first, then an empty national number, then
        // whether the full number is a valid mobile number. Each failure sets its own error and
        // throws before any later check runs.
        val countryCallingCode = binding.countryCodeEditor.root.countryCode
        if (!PhoneUtils.isValidCountryCallingCode(countryCallingCode)) {
            binding.countryCodeEditor.root.setError(getString(R.string.country_unknown_region))
            throw InvalidInputException()
        }
        // A country-code error from an earlier attempt is cleared only once the code passes.
        binding.countryCodeEditor.root.setError(null)

        val nationalNumber = binding.phoneNumberEditor.text.toString()
        if (TextUtils.isEmpty(nationalNumber)) {
            UiHelper.setTextInputLayoutError(
                binding.phoneNumberEditor,
                getString(R.string.error_field_required)
            )
            binding.phoneNumberEditor.requestFocus()
            throw InvalidInputException()
        }

        // The number is built by plain concatenation with no separator. For example, code "1" and
        // national number "5551234" become "+15551234" before formatting.
        val inputPhoneNumber = PhoneUtils.formatNumberToE164("+$countryCallingCode$nationalNumber")
        if (!PhoneUtils.isValidMobileNumber(inputPhoneNumber)) {
            UiHelper.setTextInputLayoutError(
                binding.phoneNumberEditor,
                getString(R.string.error_invalid_phone_number)
            )
            binding.phoneNumberEditor.requestFocus()
            throw InvalidInputException()
        }
        // The phone field's error is cleared only after every check has passed.
        UiHelper.setTextInputLayoutError(binding.phoneNumberEditor, null)
        return inputPhoneNumber!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = ActivityEnable2faBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        // To link country code and phone number editors
        binding.phoneNumberEditor.linkCountryCode(binding.countryCodeEditor.editText)

        binding.countryCodeEditor.root.setOnPickCountryListener { this.eSelectCountry() }

        this.binding.buttonNext.setOnClickListener { this.onNextButtonClick() }
        // The button starts disabled. The watcher below re-evaluates it after every edit,
        // including the setText prefill further down, so a prefilled number enables it.
        this.binding.buttonNext.isEnabled = false
        this.binding.phoneNumberEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // There is no need to do anything here.
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // There is no need to do anything here.
            }

            override fun afterTextChanged(s: Editable?) {
                this@Enable2FAActivity.updateNextButton()
            }
        })

        // The device's current country is the default. The profile's phone number, when present,
        // then overrides both the country code and the number field.
        this.binding.countryCodeEditor.root.setCountryCode(CountryUtils.getCurrentCountry(this))
        val mobileNumber = Self.getProfile()?.getPhoneNumber()
        if (!TextUtils.isEmpty(mobileNumber)) {
            this.binding.countryCodeEditor.root.setCountryCode(PhoneUtils.getCountryCallingCode(mobileNumber!!))
            this.binding.phoneNumberEditor.setText(PhoneUtils.getNationalNumber(mobileNumber))
        }

        // Launchers must be registered during onCreate, before the activity starts. Only RESULT_OK
        // is forwarded, together with its data, before finishing. A cancelled verification leaves
        // the user on this screen.
        nextLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, result.data)
                finish()
            }
        }

        countryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // If the extra is absent, this is null, and it is passed to setCountryCode as is.
                val countryAlphaCode = result.data?.getStringExtra("country_alpha_code")
                binding.countryCodeEditor.root.setCountryCode(countryAlphaCode)
            }
        }
    }

    /**
     * This unchecked exception is used only as control flow between validatedPhoneNumber and
     * onNextButtonClick.
     */
    class InvalidInputException : RuntimeException()
}
