/*
 * Collects a country calling code and a phone number, checks them, and starts phone verification;
 * when verification reports success, it returns the E.164 number to its caller as a result extra.
 * The country picker and the verification screen open through two result launchers registered in
 * onCreate. The verification callback reads phoneNumber, which sendCode sets before starting the
 * flow. The verify button is enabled only while the number field is non-empty and no modal
 * progress is showing, and is re-checked on each edit and progress change.
 */
package com.bellenor.view.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityBindPhoneNumberBinding
import com.bellenor.utils.CountryUtils
import com.bellenor.utils.PhoneUtils
import com.bellenor.view.activities.flows.VerifyPhoneFlow
import com.bellenor.view.helper.UiHelper

class BindPhoneNumberActivity : AbstractBellenorActivity() {
    /**
     * On RESULT_OK its callback finishes this activity with phoneNumber under
     * EXTRA_REPLACED_PHONE_NUMBER; other result codes leave the screen open.
     */
    private lateinit var verifyCodeLauncher: ActivityResultLauncher<Intent>
    private lateinit var countryLauncher: ActivityResultLauncher<Intent>
    /**
     * Assigned in sendCode before the mobile-number check runs, so it can hold a rejected value
     * until the next attempt.
     */
    var phoneNumber: String? = null
    lateinit var binding: ActivityBindPhoneNumberBinding

    private fun eSelectCountry() {
        val intent = Intent(this, SelectCountryActivity::class.java)
        countryLauncher.launch(intent)
    }

    /**
     * Checks run in order (calling code, non-empty field, whole mobile number) and stop at the
     * first failure, marking that field; the flow starts only when all pass.
     */
    private fun sendCode() {
        val countryCallingCode: Int = binding.countryCodeEditor.root.countryCode

        if (PhoneUtils.isValidCountryCallingCode(countryCallingCode)) {
            binding.countryCodeEditor.root.error = null
        } else {
            binding.countryCodeEditor.root.error = this.getString(R.string.country_unknown_region)
            return
        }

        val phone: String = binding.phoneNumberEditor.text.toString()
        if (TextUtils.isEmpty(phone)) {
            UiHelper.setTextInputLayoutError(
                binding.phoneNumberEditor,
                getString(R.string.error_field_required)
            )
            binding.phoneNumberEditor.requestFocus()
            return
        }

        // For example, code 44 and typed "7700900123" give "+447700900123" as the input to
        // formatting.
        phoneNumber = PhoneUtils.formatNumberToE164("+${countryCallingCode}$phone")
        if (!PhoneUtils.isValidMobileNumber(phoneNumber)) {
            UiHelper.setTextInputLayoutError(
                binding.phoneNumberEditor,
                getString(R.string.error_invalid_phone_number)
            )
            binding.phoneNumberEditor.requestFocus()
            return
        } else {
            UiHelper.setTextInputLayoutError(binding.phoneNumberEditor, null)
        }

        val flow = VerifyPhoneFlow(this, verifyCodeLauncher)
        flow.sendCode(phoneNumber!!, false)
    }

    /**
     * Called from the text watcher, from progress changes and once at the end of onCreate.
     */
    private fun updateButtonStatus() {
        binding.buttonVerify.isEnabled = !isInModalProgress
                && !TextUtils.isEmpty(binding.phoneNumberEditor.text.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBindPhoneNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews(true)
        // Both launchers are registered here in onCreate, before the activity starts, as the
        // Activity Result API requires.
        verifyCodeLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    val intent = Intent().putExtra(EXTRA_REPLACED_PHONE_NUMBER, phoneNumber)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        countryLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    // A result without the extra passes an empty string to setCountryCode.
                    binding.countryCodeEditor.root.setCountryCode(
                        data?.getStringExtra("country_alpha_code") ?: ""
                    )
                }
            }
        binding.buttonVerify.setOnClickListener { sendCode() }

        binding.phoneNumberEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateButtonStatus()
            }

        })

        binding.countryCodeEditor.root.setOnPickCountryListener {
            eSelectCountry()
        }
        // Starts with the device's current country, so the user only opens the picker to change
        // it.
        binding.countryCodeEditor.root.setCountryCode(
            CountryUtils.getCurrentCountry(this)
        )

        // Sets the initial state, because the watcher fires only on later edits.
        updateButtonStatus()
        binding.phoneNumberEditor.requestFocus()
    }

    /**
     * Re-checks the button so that it stays disabled while modal progress is shown.
     */
    override fun onModalProgressStateChanged(show: Boolean) {
        updateButtonStatus()
    }

    companion object {
        /**
         * Key under which the caller reads the verified number from the result intent.
         */
        const val EXTRA_REPLACED_PHONE_NUMBER = "EXTRA_REPLACED_PHONE_NUMBER"
    }
}
