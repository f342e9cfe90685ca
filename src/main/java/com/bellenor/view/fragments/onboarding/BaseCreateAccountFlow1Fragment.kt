/*
 * Drives the first account-creation step: it collects a phone number (unless opened in no-phone
 * mode), email, password and two marketing consents, validates them, and asks the backend to send
 * a verification code. Subclasses supply the widgets and the fill check, while onViewCreated wires
 * listeners and restores any request kept in the shared viewModel. Next builds a validated
 * request, asks for confirmation and calls RequestRegistrationUseCase. On success, request and
 * response go into viewModel and the flow moves to CreateAccountFlow2Fragment; throttling and
 * validation errors branch into dialogs, one of which opens the no-phone page.
 */
package com.bellenor.view.fragments.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.autofill.AutofillManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.BellenorApp
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.auth.RegistrationMethod
import com.bellenor.sdk.domain.model.auth.RegistrationRequest
import com.bellenor.sdk.domain.model.auth.RegistrationResponse
import com.bellenor.sdk.domain.usecase.auth.RequestRegistrationUseCase
import com.bellenor.sdk.util.SystemUtil
import com.bellenor.bellenor.R
import com.bellenor.text.Html
import com.bellenor.text.TextWatcherAdapter
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.StringUtils
import com.bellenor.utils.SysUtils
import com.bellenor.utils.nextFlow
import com.bellenor.view.activities.SelectCountryActivity
import com.bellenor.view.helper.Alerts
import com.bellenor.view.helper.Confirmations
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.widgets.CountryCodeEditor
import com.bellenor.view.widgets.UsernameEmailEditText
import com.bellenor.view.widgets.UsernamePhoneNumberEditText
import io.ktor.http.HttpStatusCode

abstract class BaseCreateAccountFlow1Fragment(layoutId: Int) : BaseOnboardingFragment(layoutId) {

  /**
   * Read from the fragment arguments on each access; missing arguments or a missing key mean the
   * phone field is used.
   */
  protected val withoutPhone: Boolean
    get() = arguments?.getBoolean(KEY_WITHOUT_PHONE, false) ?: false

  /**
   * Stays null in no-phone mode, so a country-pick request there launches nothing.
   */
  private var selectCountryLauncher: ActivityResultLauncher<Intent>? = null

  abstract val countryCodeEditor: CountryCodeEditor
  /**
   * Extra subclass fields whose edits also refresh the Next button; null adds no watchers.
   */
  open val otherRequiredFieldEditor: List<TextInputEditText>?
    get() = null

  abstract val phoneNumberEditor: UsernamePhoneNumberEditText
  abstract val phoneNumberLayout: View
  abstract val emailEditor: UsernameEmailEditText
  abstract val passwordEditor: EditText
  abstract val marketingConsentInternal: View
  abstract val marketingConsentExternal: View
  abstract val noteWithoutPhone: TextView?
  abstract val nextButton: Button
  abstract val marketingConsentInternalSwitch: SwitchCompat
  abstract val marketingConsentExternalSwitch: SwitchCompat
  abstract val privacy: TextView

  /**
   * Together with the modal-progress flag, this alone decides whether Next is enabled.
   */
  abstract val isAllRequiredFieldsFilled: Boolean

  abstract fun withoutPhoneFragment(): Fragment

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (!withoutPhone) {
      // Registered in onCreate, before the fragment starts, as the activity-result API requires.
      selectCountryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
          result.data?.let {
            // The picked country comes back as the "country_alpha_code" extra and replaces the
            // current code.
            countryCodeEditor.setCountryCode(it.getStringExtra("country_alpha_code"))
          }
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    BellenorAnalytics.getInstance().showCreateAccount(entrance, isEmailAsPrimary)

    // Hook for subclasses, run before any listener or default value is set up.
    beforeInitView()

    setupPrivacy(privacy)

    setWithoutPhoneNote()
    nextButton.setOnClickListener { onNextClick() }

    // The phone field gets the country-code field's inner EditText; the `!!` means a
    // CountryCodeEditor without one fails here.
    phoneNumberEditor.linkCountryCode(countryCodeEditor.editText!!)
    // An autofilled value the phone field ignores goes to the email field if it is an email address
    phoneNumberEditor.setOnAutoFillIgnoredListener { value ->
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && StringUtils.isEmailAddress(value.textValue.toString())) {
        emailEditor.autofill(value)
      }
    }

    // Starts from the device's default country; restored requests do not change it in this class.
    countryCodeEditor.setCountryCode(SystemUtil.defaultCountryIso2())
    countryCodeEditor.setOnPickCountryListener { eSelectCountry() }

    val watcher = object : TextWatcherAdapter() {
      override fun afterTextChanged(s: Editable) {
        updateNextButtonStatus()
      }
    }

    // Phone edits refresh the Next button whenever the phone field is shown; email, password and
    // extra fields always refresh it.
    if (withoutPhone) {
      phoneNumberLayout.visibility = View.GONE
    } else {
      phoneNumberEditor.addTextChangedListener(watcher)
    }
    emailEditor.addTextChangedListener(watcher)
    passwordEditor.addTextChangedListener(watcher)
    otherRequiredFieldEditor?.forEach { it.addTextChangedListener(watcher) }

    // Tapping anywhere on a consent row flips its switch, not just the switch itself.
    marketingConsentInternal.setOnClickListener { marketingConsentInternalSwitch.isChecked = !marketingConsentInternalSwitch.isChecked }
    marketingConsentExternal.setOnClickListener { marketingConsentExternalSwitch.isChecked = !marketingConsentExternalSwitch.isChecked }

    // Email, password and consents are restored here; phone and other fields are left to
    // fillInputtedData.
    val registrationRequest = existingRequest
    if (registrationRequest != null) {
      emailEditor.setText(registrationRequest.email)
      passwordEditor.setText(registrationRequest.password)
      marketingConsentInternalSwitch.isChecked = registrationRequest.intMarketing
      marketingConsentExternalSwitch.isChecked = registrationRequest.extMarketing

      fillInputtedData(registrationRequest)
    }

    // Runs last so the button matches the restored text, and also covers the case where nothing
    // was restored.
    updateNextButtonStatus()
  }

  open fun fillInputtedData(request: RegistrationRequest) {
    // 子类自己实现
  }

  protected open fun beforeInitView() {
    // 子类自己实现
  }

  private val existingRequest: RegistrationRequest?
    get() = viewModel.registrationRequest

  override val toolbarTitle: Int?
    get() = null

  /**
   * Email is required only in no-phone mode or when the chosen country has no SMS support;
   * otherwise it may be empty but must be well formed if given. Returns the trimmed text, possibly
   * empty.
   */
  private fun getValidatedEmail(): String {
    val email = emailEditor.text.toString().trim()
    if ((withoutPhone || PhoneUtils.noSMSSupport(countryCodeEditor.getCountryCode())) && TextUtils.isEmpty(email)) {
      UiHelper.setTextInputLayoutError(emailEditor, getString(R.string.error_field_required))
      emailEditor.requestFocus()
      // The bare exception only aborts buildRequest, which swallows it and returns null after the
      // field error is shown.
      throw RuntimeException()
    } else if (!TextUtils.isEmpty(email) && !StringUtils.isEmailAddress(email)) {
      UiHelper.setTextInputLayoutError(emailEditor, getString(R.string.error_invalid_email))
      emailEditor.requestFocus()
      throw RuntimeException()
    } else {
      UiHelper.setTextInputLayoutError(emailEditor, null)
      return email
    }
  }

  /**
   * Returns null in no-phone mode; otherwise the country code is checked before the number.
   */
  private fun getValidatedPhone(): String? {
    if (withoutPhone) {
      return null
    }
    val countryCode = countryCodeEditor.getCountryCode()
    if (!PhoneUtils.isValidCountryCallingCode(countryCode)) {
      countryCodeEditor.setError(getString(R.string.country_unknown_region))
      throw RuntimeException()
    } else {
      countryCodeEditor.setError(null)
      val phoneNumber = phoneNumberEditor.text.toString()
      if (TextUtils.isEmpty(phoneNumber)) {
        UiHelper.setTextInputLayoutError(phoneNumberEditor, getString(R.string.error_field_required))
        phoneNumberEditor.requestFocus()
        throw RuntimeException()
      } else {
        // The calling code and typed digits are joined with a plus, e.g. "44" and "7700900123"
        // become "+447700900123" before formatting.
        val e164 = PhoneUtils.formatNumberToE164("+$countryCode$phoneNumber")
        if (!PhoneUtils.isValidMobileNumber(e164)) {
          UiHelper.setTextInputLayoutError(phoneNumberEditor, getString(R.string.error_invalid_phone_number))
          phoneNumberEditor.requestFocus()
          throw RuntimeException()
        } else {
          UiHelper.setTextInputLayoutError(phoneNumberEditor, null)
          return e164
        }
      }
    }
  }

  /**
   * Checks run in order: empty, shorter than 8, then whitespace only. A 3-space password therefore
   * gets the too-short message, and only whitespace-only passwords of 8 or more characters reach
   * the blank branch.
   */
  private fun getValidatedPassword(): String {
    val password = passwordEditor.text.toString()
    if (TextUtils.isEmpty(password)) {
      UiHelper.setTextInputLayoutError(passwordEditor, getString(R.string.error_field_required))
      passwordEditor.requestFocus()
      throw RuntimeException()
    } else if (password.length < 8) {
      UiHelper.setTextInputLayoutError(passwordEditor, getString(R.string.onboarding_password_to_short_warning))
      passwordEditor.requestFocus()
      throw RuntimeException()
    } else if (password.isBlank()) {
      // The blank case clears the field and sets no field error; the alert is raised by
      // buildRequest instead.
      passwordEditor.setText("")
      passwordEditor.requestFocus()
      // 显示一个反馈
      throw BlankPasswordError()
    } else {
      UiHelper.setTextInputLayoutError(passwordEditor, null)
      return password
    }
  }

  /**
   * Default ignores both values and always answers PHONE; subclasses may choose by the inputs.
   */
  protected open fun getRegistrationMethod(phone: String?, email: String?): RegistrationMethod {
    return RegistrationMethod.PHONE
  }

  /**
   * With checkField true, fields are validated in phone, email, password order, and the first
   * failure stops the rest, so later fields keep their previous error state. With false, raw text
   * is taken unchecked, including phone text in no-phone mode.
   */
  protected open fun buildRequest(checkField: Boolean): RegistrationRequest? {
    try {
      val phoneNumber = if (checkField) getValidatedPhone() else phoneNumberEditor.text.toString()
      val email = if (checkField) getValidatedEmail() else emailEditor.text.toString()
      val password = if (checkField) getValidatedPassword() else passwordEditor.text.toString()
      val intMarketingConsent = marketingConsentInternalSwitch.isChecked
      val extMarketingConsent = marketingConsentExternalSwitch.isChecked

      return RegistrationRequest(
        getRegistrationMethod(phoneNumber, email),
        phoneNumber, email, password, null, null,
        SysUtils.getLocale(), intMarketingConsent, extMarketingConsent
      )
    } catch (ex: Exception) {
      // Any failure yields null, but only a blank password also shows a dialog.
      if (ex is BlankPasswordError) {
        showEmptyPasswordAlert()
      }
    }
    return null
  }

  private fun eSelectCountry() {
    val intent = Intent(requireContext(), SelectCountryActivity::class.java)
    selectCountryLauncher?.launch(intent)
  }

  private fun updateNextButtonStatus() {
    // Disabled while a modal progress runs, even if every field is filled.
    nextButton.isEnabled = !isInModalProgress && isAllRequiredFieldsFilled
  }

  private fun setupPrivacy(privacy: TextView) {
    val termsMsg = getString(R.string.register_description_link_terms_of_use)
    val privacyMsg = getString(R.string.register_description_link_privacy)
    val description = getString(R.string.register_description, termsMsg, privacyMsg)
    val spannableStringBuilder = SpannableString(description)
    // Only the first occurrence of each link text gets a span, and a translation that lacks it
    // gets no link.
    var start = description.indexOf(termsMsg)
    if (start >= 0) {
      spannableStringBuilder.setSpan(
        object : ClickableSpan() {
          override fun onClick(widget: View) {
            IntentHelper.showTermsOfUse(requireContext())
          }
        },
        start, start + termsMsg.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
      )
    }
    start = description.indexOf(privacyMsg)
    if (start >= 0) {
      spannableStringBuilder.setSpan(
        object : ClickableSpan() {
          override fun onClick(widget: View) {
            IntentHelper.showPrivacy(requireContext())
          }
        },
        start, start + privacyMsg.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
      )
    }
    privacy.text = spannableStringBuilder
    // Without LinkMovementMethod the ClickableSpans would not receive taps.
    privacy.movementMethod = LinkMovementMethod.getInstance()
  }

  protected open fun onNextClick() {
    // A null request means validation failed and its error is already shown, so nothing else
    // happens.
    buildRequest(true)?.let { request ->
      onRequestPrepared(request) {
        requestVerificationCode(request)
      }

      // Autofill is committed right after onRequestPrepared returns, not inside its confirmation
      // callback.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val autofillManager = requireContext().getSystemService(AutofillManager::class.java)
        autofillManager?.commit()
      }
    }
  }

  protected open fun onRequestPrepared(request: RegistrationRequest, requestBlock: () -> Unit) {
    // The phone number is the username unless it is null or empty, in which case the email is
    // used.
    val username = if (request.phoneNumber.isNullOrEmpty()) request.email else request.phoneNumber
    Confirmations.sendVerificationCode(requireContext(), username, false) { requestBlock() }
  }

  private fun requestVerificationCode(request: RegistrationRequest) {
    val username = if (request.phoneNumber.isNullOrEmpty()) request.email else request.phoneNumber
    BellenorApp.rememberUsername(username)

    // The password and, on success, the returned identifier are placed on `intent` for later
    // steps.
    intent.putExtra("password", request.password)

    withSimpleProgress {
      RequestRegistrationUseCase(request)()
    }.onSuccess { response ->
      intent.putExtra("identifier", response.identifier)
      // Re-checked once the call finishes, since the progress state is part of the enable rule.
      updateNextButtonStatus()
      onVerificationCodeSend(request, response)
    }.onFailure { t ->
      updateNextButtonStatus()
      showRegistrationError(t, request)
    }
  }

  private fun onVerificationCodeSend(request: RegistrationRequest, response: RegistrationResponse?) {
    // Skips work if the fragment is no longer alive when the async result arrives.
    if (!isAlive()) return
    if (request.phoneNumber.isNullOrEmpty() && request.email.isNullOrEmpty()) return

    viewModel.registrationRequest = request
    // A null response, as from the throttle-retry path, keeps whatever response was stored
    // earlier; the flow advances only if one exists.
    response?.let { viewModel.registrationResponse = it }
    if (viewModel.registrationResponse != null) {
      nextFlow(CreateAccountFlow2Fragment.newInstance())
    }
  }

  private fun showEmptyPasswordAlert() {
    activity?.let {
      AlertDialog.Builder(it)
        .setMessage(R.string.error_password_empty)
        .setPositiveButton(R.string.general_ok) { dialog, _ -> dialog.dismiss() }
        .show()
    }
  }

  /**
   * Only a 400 with "passwordValidationError" or any 429 gets a specific dialog; every other
   * failure, API or not, ends in the generic toast.
   */
  private fun showRegistrationError(ex: Throwable, request: RegistrationRequest) {
    if (ex is ApiFailureException) {
      val error = ex.error
      if (ex.status == HttpStatusCode.BadRequest) {
        if (error.errorKey == "passwordValidationError") {
          Alerts.showPasswordValidationError(requireContext(), error)
          return
        }
      } else if (ex.status == HttpStatusCode.TooManyRequests) {
        if (error.errorKey == "resendTooSoon") {
          Errors.showRequestCodeTooSoon(activity)
          return
        } else if (isEmailAsPrimary) {
          Errors.showThrottleCodeError(requireContext(), false)
          return
        } else if (!request.phoneNumber.isNullOrEmpty()) {
          // The dialog's action leaves the phone path for the no-phone page and records that
          // choice in analytics.
          Errors.showThrottleSMSCodeError(requireContext()) {
            gotoWithoutPhonePage(request)
            BellenorAnalytics.getInstance().pressedContinueWithEmail()
          }
          return
        } else {
          // Retrying here reuses onVerificationCodeSend with no response, so it continues only if
          // viewModel already holds one.
          Errors.showThrottleCodeError(requireContext(), true) { onVerificationCodeSend(request, null) }
          return
        }
      }
    }
    Alerts.toastInvalidEmailOrPhoneError(ex)
  }

  protected open fun gotoWithoutPhonePage(request: RegistrationRequest?) {
    // The request, possibly null, is what existingRequest returns, so a fragment built on this
    // class prefills email, password and consents from it.
    viewModel.registrationRequest = request
    nextFlow(withoutPhoneFragment())
  }

  private fun setWithoutPhoneNote() {
    noteWithoutPhone?.let {
      // The note is hidden in no-phone mode, since it links to that mode.
      it.visibility = if (withoutPhone) View.GONE else View.VISIBLE
    }

    noteWithoutPhone?.let {
      // The request is built without validation, so partly filled or invalid input carries over.
      val listener = TextHelper.OnHighlightClickListener { gotoWithoutPhonePage(buildRequest(false)) }
      if (isEmailAsPrimary) {
        val string = resources.getString(R.string.onboarding_register_without_phone_number)
        val spanned =
          Html.fromHtml(string.replace("<highlight>", "\n<highlight>"), 12288)
        TextHelper.setHighlightClickListener(spanned, listener)
        it.text = spanned
        it.movementMethod = LinkMovementMethod.getInstance()
      } else {
        TextHelper.setHighlightText(it, R.string.onboarding_register_without_phone_number, listener)
      }
    }
  }

  /**
   * Marker type letting buildRequest tell a blank password from other validation failures.
   */
  private class BlankPasswordError : RuntimeException()

  companion object {
    /**
     * Argument key that withoutPhone reads.
     */
    const val KEY_WITHOUT_PHONE = "registerWithoutPhone"
  }
}
