/*
 * Runs the first sign-up step: it collects a phone number or an email address, a password,
 * marketing consents and, when a group is being created, a first and last name, then requests a
 * verification code. eNext validates each field, and the validators report failure by showing a
 * field error and throwing, so one catch ends the attempt. After the user confirms, register calls
 * the account API and hands the request and its SmsAuth result to CreateAccountFlow2Fragment. The
 * registerWithoutPhone flag is shared by validation, button enabling, back handling and layout,
 * and it survives recreation through the saved state.
 */
package com.bellenor.view.fragments

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.autofill.AutofillManager
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.BellenorApp
import com.bellenor.controller.api.accountApi
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.results.SmsAuth
import com.bellenor.model.OnBoardingEntrance
import com.bellenor.model.entities.Group
import com.bellenor.model.persist.RegisterPreferences
import com.bellenor.model.pojo.RegisterRequest
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentCreateAccountFlow1Binding
import com.bellenor.text.TextWatcherAdapter
import com.bellenor.utils.CountryUtils
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.utils.NameUtils
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.StringUtils
import com.bellenor.utils.nextFlow
import com.bellenor.view.activities.SelectCountryActivity
import com.bellenor.view.activities.flows.OnboardingFlow
import com.bellenor.view.helper.Confirmations
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.UiHelper

/**
 * Also serves as the ContinueWithEmailCallback of the next screen, so that screen can send the
 * user back here in email-only mode.
 */
class CreateAccountFlow1Fragment : ToolbarFragment(R.layout.fragment_create_account_flow1, true, true),
    ContinueWithEmailCallback {

    /**
     * The binding is reached through a delegate tied to this fragment, so it is read only between
     * view creation and view destruction.
     */
    private val binding: FragmentCreateAccountFlow1Binding by FragmentViewBindingDelegate(
        FragmentCreateAccountFlow1Binding::class.java,
        this
    )

    /**
     * Defaults to CREATE_ACCOUNT when the arguments carry no entrance.
     */
    private var entrance: OnBoardingEntrance = OnBoardingEntrance.CREATE_ACCOUNT
    /**
     * Assigned in onCreate, because a result launcher must be registered before the fragment
     * reaches the started state.
     */
    private lateinit var selectCountryLauncher: ActivityResultLauncher<Intent>
    /**
     * True while the user signs up with email instead of phone: the phone input is hidden and
     * email becomes mandatory.
     */
    private var registerWithoutPhone = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to this fragment's lifecycle; a back press first leaves email-only
        // mode and only otherwise finishes the activity.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            onBackPressed()
        }
        selectCountryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    // The picker returns an alpha country code in "country_alpha_code", which
                    // replaces the current country selection.
                    binding.countryCodeEditor.root.setCountryCode(it.getStringExtra("country_alpha_code"))
                }
            }
        }
        entrance = OnboardingFlow.getEntrance(arguments) ?: entrance
        // Only the flag is restored here; onViewCreated applies it to the views through
        // setRegisterWithoutPhone.
        savedInstanceState?.let { registerWithoutPhone = it.getBoolean(KEY_WITHOUT_PHONE) }
    }

    private fun onBackPressed() {
        if (registerWithoutPhone) {
            setRegisterWithoutPhone(false)
        } else {
            activity?.finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_WITHOUT_PHONE, registerWithoutPhone)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initSupportActionBar(true)
        setupPrivacy()
        // The screen view is logged with the entrance, so each entry path is counted separately.
        BellenorAnalytics.getInstance().showCreateAccount(entrance)

        // Only CREATE_GROUP shows the name fields and uses the setup title, and only JOIN_GROUP
        // shows the top description.
        when (entrance) {
            OnBoardingEntrance.JOIN_GROUP -> {
                binding.firstNameInput.isVisible = false
                binding.lastNameInput.isVisible = false
                binding.topTitle.setText(R.string.general_action_register_2)
                binding.topDesc.isVisible = true
            }
            OnBoardingEntrance.CREATE_ACCOUNT -> {
                binding.firstNameInput.isVisible = false
                binding.lastNameInput.isVisible = false
                binding.topTitle.setText(R.string.general_action_register_2)
                binding.topDesc.isVisible = false
            }
            OnBoardingEntrance.CREATE_GROUP -> {
                binding.firstNameInput.isVisible = true
                binding.lastNameInput.isVisible = true
                binding.topTitle.setText(R.string.on_boarding_setup_account)
                binding.topDesc.isVisible = false
            }
            else -> {}
        }

        binding.buttonRegister.setOnClickListener {
            eNext()
        }
        binding.phoneNumberEditor.linkCountryCode(binding.countryCodeEditor.editText)
        // Autofill values the phone field ignores are passed to the email field when they look
        // like an email address; the API level check matches the Android 8.0 autofill framework.
        binding.phoneNumberEditor.setOnAutoFillIgnoredListener { value ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && StringUtils.isEmailAddress(value.textValue.toString())) {
                binding.emailEditor.autofill(value)
            }
        }
        binding.countryCodeEditor.root.run {
            // Starts from the device's current country, which the picker can then replace.
            setCountryCode(CountryUtils.getCurrentCountry(requireContext()))
            setOnPickCountryListener { eSelectCountry() }
        }

        // One watcher is shared by all five editors, so any edit re-evaluates whether the register
        // button is enabled.
        val watcher = object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                updateNextButtonStatus()
            }
        }
        binding.phoneNumberEditor.addTextChangedListener(watcher)
        binding.emailEditor.addTextChangedListener(watcher)
        binding.passwordEditor.addTextChangedListener(watcher)
        binding.firstNameEditor.addTextChangedListener(watcher)
        binding.lastNameEditor.addTextChangedListener(watcher)

        // Tapping anywhere on a consent row toggles its switch, not only the switch itself.
        binding.marketingConsentInternal.setOnClickListener {
            binding.marketingConsentInternalSwitch.isChecked = !binding.marketingConsentInternalSwitch.isChecked
        }
        binding.marketingConsentExternal.setOnClickListener {
            binding.marketingConsentExternalSwitch.isChecked = !binding.marketingConsentExternalSwitch.isChecked
        }

        // Sets the initial button state; setRegisterWithoutPhone also recomputes it once the mode
        // is applied.
        updateNextButtonStatus()
        setRegisterWithoutPhone(registerWithoutPhone)
    }

    private fun eSelectCountry() {
        val intent = Intent(requireContext(), SelectCountryActivity::class.java)
        selectCountryLauncher.launch(intent)
    }

    private fun setupPrivacy() {
        // Plain account creation shows no terms text; the other entrances show the sentence with
        // two tappable links.
        if (entrance == OnBoardingEntrance.CREATE_ACCOUNT) {
            binding.privacy.isVisible = false
        } else {
            val termsText = getString(R.string.register_description_link_terms_of_use)
            val privacyText = getString(R.string.register_description_link_privacy)
            val registerText = getString(R.string.register_description, termsText, privacyText)
            val privacyBuilder = SpannableString(registerText)

            // Link ranges are found by searching the formatted sentence; if a translation does not
            // contain the link text, indexOf returns -1 and that link is skipped.
            val indexOfTerms = registerText.indexOf(termsText)
            if (indexOfTerms >= 0) {
                privacyBuilder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        IntentHelper.showTermsOfUse(requireContext())
                    }
                }, indexOfTerms, indexOfTerms + termsText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            val indexOfPrivacy = registerText.indexOf(privacyText)
            if (indexOfPrivacy >= 0) {
                privacyBuilder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        IntentHelper.showPrivacy(requireContext())
                    }
                }, indexOfPrivacy, indexOfPrivacy + privacyText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            binding.privacy.isVisible = true
            binding.privacy.text = privacyBuilder
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            binding.privacy.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun updateNextButtonStatus() {
        // Watchers and API callbacks can fire once the view is gone, so this returns when
        // isAlive() is false before touching the binding.
        if (!isAlive()) return
        // Only checks that the required fields are non-empty; format and length rules are applied
        // later in eNext. In email-only mode the email field replaces the phone field, and
        // CREATE_GROUP also requires both names.
        binding.buttonRegister.isEnabled = when (entrance) {
            OnBoardingEntrance.JOIN_GROUP,
            OnBoardingEntrance.CREATE_ACCOUNT -> if (registerWithoutPhone) {
                binding.emailEditor.length() > 0 && binding.passwordEditor.length() > 0
            } else {
                binding.phoneNumberEditor.length() > 0 && binding.passwordEditor.length() > 0
            }
            OnBoardingEntrance.CREATE_GROUP -> if (registerWithoutPhone) {
                binding.firstNameEditor.length() > 0 &&
                        binding.lastNameEditor.length() > 0 &&
                        binding.emailEditor.length() > 0 &&
                        binding.passwordEditor.length() > 0
            } else {
                binding.firstNameEditor.length() > 0 &&
                        binding.lastNameEditor.length() > 0 &&
                        binding.phoneNumberEditor.length() > 0 &&
                        binding.passwordEditor.length() > 0
            }
        }
    }

    /**
     * Validation runs phone, email, password and then names; the first failure shows its error and
     * stops the chain.
     */
    private fun eNext() {
        try {
            // Returns null in email-only mode; the email is then required by getValidatedEmail.
            val fullPhoneNumber = getValidatedPhone()
            val email = getValidatedEmail()
            val password = getValidatedPassword()
            val marketingInternal = binding.marketingConsentInternalSwitch.isChecked
            val marketingExternal = binding.marketingConsentExternalSwitch.isChecked
            val firstName = binding.firstNameEditor.text.toString().trim()
            val lastName = binding.lastNameEditor.text.toString().trim()

            if (!validateName(firstName, lastName)) {
                return
            }

            val request = RegisterRequest(
                fullPhoneNumber,
                email,
                password,
                marketingInternal,
                marketingExternal,
                firstName,
                lastName
            )
            // Verification goes to the phone when there is one, otherwise to the email address.
            val target = if (!fullPhoneNumber.isNullOrEmpty()) fullPhoneNumber else email

            // Registration is passed as the callback, so the API call is made from inside the
            // confirmation flow, not directly here.
            Confirmations.sendVerificationCode(requireContext(), target, false) {
                register(request)
            }

            // Committing the autofill session lets the framework offer to save the credentials
            // just entered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requireContext()
                    .getSystemService(AutofillManager::class.java)
                    ?.commit()
            }
        } catch (e: BlankPasswordError) {
            // No dialog is shown when the fragment is no longer attached.
            val activity = activity ?: return
            AlertDialog.Builder(activity)
                .setMessage(R.string.error_password_empty)
                .setPositiveButton(R.string.general_ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        } catch (e: Exception) {
        }
    }

    /**
     * The username is the phone when present, otherwise the email; null values are stored as empty
     * strings in RegisterPreferences.
     */
    private fun register(request: RegisterRequest) {
        val username = if (request.phone.isNullOrEmpty()) request.email else request.phone
        BellenorApp.rememberUsername(username)
        RegisterPreferences.setUsername(username ?: "")
        RegisterPreferences.setPassword(request.password ?: "")
        // withModalProgress wraps the account API call; on success the returned SmsAuth is passed
        // to the next step.
        withModalProgress {
            accountApi.registerProfile(
                request.firstName,
                request.lastName,
                request.email,
                request.phone,
                request.password,
                request.intMarketing,
                request.extMarketing
            )
        }
            .onSuccess { smsAuth ->
                updateNextButtonStatus()
                goToValidate(request, smsAuth)
            }
            .onFailure { e ->
                updateNextButtonStatus()
                // Only BellenorException failures produce a message; other failures just refresh
                // the button state.
                if (e is BellenorException) {
                    // 429: too many verification code requests
                    if (e.bellenorError.code == 429) {
                        // When the phone was throttled the user is offered the switch to email
                        // sign-up; when email was used, the dialog still continues to validation,
                        // but with no SmsAuth.
                        if (!TextUtils.isEmpty(request.phone)) {
                            Errors.showThrottleSMSCodeError(requireContext()) {
                                setRegisterWithoutPhone(true)
                                BellenorAnalytics.getInstance().pressedContinueWithEmail()
                            }
                        } else {
                            Errors.showThrottleCodeError(requireContext(), true) {
                                goToValidate(request, null)
                            }
                        }
                    } else {
                        // Any other coded error, including malformed contacts, is shown as a
                        // toast.
                        Errors.toastInvalidEmailOrPhoneError(e.bellenorError)
                    }
                }
            }
        updateNextButtonStatus()
    }

    /**
     * The view changes come first and the flag is set afterwards; clearing the phone text fires
     * the watcher with the old flag, so the final updateNextButtonStatus call recomputes the
     * button with the new mode.
     */
    private fun setRegisterWithoutPhone(value: Boolean) {
        if (value) {
            binding.phoneNumberEditor.setText("")
            binding.noteWithoutPhone.isVisible = false
            binding.phoneInput.isVisible = false
            if (binding.emailEditor.text.isNullOrEmpty()) {
                // Focus moves to the first empty field of email and password; if both are filled,
                // focus is left where it is.
                binding.emailEditor.requestFocus()
            } else if (binding.passwordEditor.text.isNullOrEmpty()) {
                binding.passwordEditor.requestFocus()
            }
        } else {
            binding.noteWithoutPhone.isVisible = true
            binding.phoneInput.isVisible = true
            // The note's highlighted text switches into email-only mode when tapped.
            TextHelper.setHighlightText(binding.noteWithoutPhone, R.string.onboarding_register_without_phone_number) {
                setRegisterWithoutPhone(true)
            }
        }
        registerWithoutPhone = value
        updateNextButtonStatus()
    }

    private fun goToValidate(request: RegisterRequest, smsAuth: SmsAuth?) {
        // Returns early when the view is gone or when neither phone nor email is present, so no
        // next screen is opened.
        if (!isAlive() || request.phone.isNullOrEmpty() && request.email.isNullOrEmpty()) {
            return
        }
        // smsAuth is null when the user continued after a throttling error; the group comes from
        // this fragment's own arguments.
        val flow = CreateAccountFlow2Fragment.newInstance(
            request,
            smsAuth,
            entrance,
            OnboardingFlow.getGroup(arguments)
        )
        // Registering this fragment lets the next screen send the user back here in email-only
        // mode.
        flow.setContinueWithEmailCallback(this)
        nextFlow(flow, addToBackStack = true)
    }

    private fun getValidatedPhone(): String? {
        if (registerWithoutPhone) {
            return null
        }
        val countryCode = binding.countryCodeEditor.root.countryCode

        // The country calling code is checked first; its error is cleared before the number itself
        // is checked.
        if (!PhoneUtils.isValidCountryCallingCode(countryCode)) {
            binding.countryCodeEditor.root.setError(getString(R.string.country_unknown_region))
            throw RuntimeException()
        }

        binding.countryCodeEditor.root.setError(null)

        val s = binding.phoneNumberEditor.text.toString()
        if (TextUtils.isEmpty(s)) {
            UiHelper.setTextInputLayoutError(binding.phoneNumberEditor, getString(R.string.error_field_required))
            binding.phoneNumberEditor.requestFocus()
            throw RuntimeException()
        }

        // The country code and local digits are joined before formatting, e.g. code "1" and
        // "5551234" give "+15551234" as input to the E.164 formatter.
        val fullPhoneNumber = PhoneUtils.formatNumberToE164("+$countryCode$s")

        if (!PhoneUtils.isValidMobileNumber(fullPhoneNumber)) {
            UiHelper.setTextInputLayoutError(
                binding.phoneNumberEditor,
                getString(R.string.error_invalid_phone_number)
            )
            binding.phoneNumberEditor.requestFocus()
            throw RuntimeException()
        }
        UiHelper.setTextInputLayoutError(binding.phoneNumberEditor, null)
        return fullPhoneNumber
    }

    private fun getValidatedEmail(): String {
        val s = binding.emailEditor.text.toString().trim()
        // Email is mandatory in email-only mode or when the selected country has no SMS support;
        // otherwise an empty value passes and "" is returned.
        if ((registerWithoutPhone || PhoneUtils.noSMSSupport(binding.countryCodeEditor.root.countryCode)) && TextUtils.isEmpty(
                s
            )
        ) {
            UiHelper.setTextInputLayoutError(binding.emailEditor, getString(R.string.error_field_required))
            binding.emailEditor.requestFocus()
            throw RuntimeException()
        }
        // Format is checked only for non-empty input, so an optional empty email passes.
        if (!TextUtils.isEmpty(s) && !StringUtils.isEmailAddress(s)) {
            UiHelper.setTextInputLayoutError(binding.emailEditor, getString(R.string.error_invalid_email))
            binding.emailEditor.requestFocus()
            throw RuntimeException()
        }
        UiHelper.setTextInputLayoutError(binding.emailEditor, null)
        return s
    }

    private fun getValidatedPassword(): String {
        val password = binding.passwordEditor.text.toString()
        if (TextUtils.isEmpty(password)) {
            UiHelper.setTextInputLayoutError(binding.passwordEditor, getString(R.string.error_field_required))
            binding.passwordEditor.requestFocus()
            throw RuntimeException()
        }
        // The length check comes before the blank check: three spaces fail here as too short,
        // while eight spaces pass it and reach the blank check below.
        if (password.length < 8) {
            UiHelper.setTextInputLayoutError(binding.passwordEditor, getString(R.string.onboarding_password_to_short_warning))
            binding.passwordEditor.requestFocus()
            throw RuntimeException()
        }
        // A blank password that is long enough is cleared and reported through BlankPasswordError,
        // which eNext answers with a dialog, not a field error.
        if (password.isBlank()) {
            binding.passwordEditor.setText("")
            binding.passwordEditor.requestFocus()
            throw BlankPasswordError()
        }
        UiHelper.setTextInputLayoutError(binding.passwordEditor, null)
        return password
    }

    /**
     * Names are required only for CREATE_GROUP; the other entrances always pass. The callers trim
     * the input, so whitespace-only names count as empty.
     */
    private fun validateName(firstName: String, lastName: String): Boolean {
        return if (entrance == OnBoardingEntrance.CREATE_GROUP) {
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
            // Once both names are present, NameUtils decides the result.
            NameUtils.validateUserName(requireContext(), firstName, lastName)
        } else {
            true
        }
    }

    /**
     * A separate type lets eNext tell the blank-password case apart from the validation failures
     * it ends without a dialog.
     */
    private class BlankPasswordError : RuntimeException()

    override fun continueWithEmail() {
        /**
         * launchWhenResumed waits until this fragment is resumed again, so the view is in place
         * before email-only mode is applied.
         */
        lifecycleScope.launchWhenResumed {
            setRegisterWithoutPhone(true)
        }
    }

    companion object {

        /**
         * Bundle key under which registerWithoutPhone is saved and restored.
         */
        private const val KEY_WITHOUT_PHONE = "registerWithoutPhone"

        @JvmStatic
        fun buildArgs(entrance: OnBoardingEntrance, group: Group? = null): Bundle {
            return bundleOf(
                "onboarding_entrance" to entrance,
                "onboarding_group" to group
            )
        }
    }
}
