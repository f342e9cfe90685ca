/*
 * Runs a login screen where the user signs in with a phone number and country code, or with an
 * email address, plus a password. Two tabs choose which identifier field is shown, which autofill
 * hints it carries, and which validation path `onLoginClick` takes before it calls
 * `sessionViewModel.login`. Session states collected from the view model drive the UI: progress
 * replaces the form while a login or logout is underway, and the activity returns `RESULT_OK` once
 * the state reaches `LOGGED_IN`. Failed logins map their error key to a dialog or a toast, or open
 * a two-factor verification screen. The result of that screen can lead into password recovery.
 * Both result launchers are registered in `onCreate` before anything launches them.
 */
package com.bellenor.view.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue
import com.bellenor.view.widgets.UsernameEditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.bellenor.app.AppConfig
import com.bellenor.app.BellenorApp
import com.bellenor.compose.components.alert.VerificationType
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.domain.exception.TwoFactorAuthRequiredException
import com.bellenor.sdk.domain.exception.errorKey
import com.bellenor.sdk.domain.model.auth.Email
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.session.SessionState
import com.bellenor.sdk.ui.viewmodel.session.SessionViewModel
import com.bellenor.sdk.util.SystemUtil
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityLoginBinding
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.StringUtils
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.widgets.CountryCodeEditor
import com.bellenor.view.widgets.UsernameEmailEditText
import com.bellenor.view.widgets.UsernamePhoneNumberEditText
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A login screen that offers login via phone number or email and a password.
 */
class LoginActivity : AbstractBellenorActivity() {

	/**
	 * Supplies the `login` call and the session-state flow that `onCreate` collects to switch
	 * between form, progress and finish.
	 */
	private val sessionViewModel: SessionViewModel by viewModels()

	/**
	 * Selects the visible input, the autofill hints, the validation branch in `onLoginClick` and
	 * which field `onRecoverClick` reads.
	 */
	private enum class Tab {
		PHONE,
		EMAIL,
	}

	/**
	 * Assigned in `setupLaunchers` during `onCreate`, since the Activity Result API requires
	 * registration before the activity reaches STARTED.
	 */
	private lateinit var twoFactorLoginLauncher: ActivityResultLauncher<Intent>
	private lateinit var pickCountryLauncher: ActivityResultLauncher<Intent>
	/**
	 * Starts as null so the first `setSelectedTab` call never takes its early return.
	 * `setupIdentifier` sets a tab on every path through `onCreate`.
	 */
	private var selectedTab: Tab? = null

	private val countryCodeEditor: CountryCodeEditor
		get() = binding.countryCodeEditor.root

	private val emailEditor: UsernameEmailEditText
		get() = binding.emailEditor

	private val passwordEditor: TextInputEditText
		get() = binding.passwordEditor

	private val phoneNumberEditor: UsernamePhoneNumberEditText
		get() = binding.phoneNumberEditor

	private lateinit var binding: ActivityLoginBinding

	/**
	 * Holds the last identifier that passed field validation in `onLoginClick`. It is set before
	 * the password checks, so it can hold a value even when the password was then rejected. The
	 * two-factor result handler reads it to prefill recovery.
	 */
	private var currentIdentifier: UserIdentifier? = null

	/**
	 * Falls back to `LOGGED_OUT` while `SessionManager` has no value, so the form is usable before
	 * any state is published.
	 */
	private val sessionState: SessionState get() = SessionManager.sessionState.value ?: SessionState.LOGGED_OUT

	/**
	 * Called for each non-null state from the collector in `onCreate`. `LOGGED_IN` returns the
	 * launching intent unchanged with `RESULT_OK`. Any other state refreshes the button, the
	 * recover link and the progress view.
	 */
	internal fun handleSessionState(state: SessionState) {
		if (state == SessionState.LOGGED_IN) {
			// Logged in, so hand the result back to the caller
			setResult(Activity.RESULT_OK, intent)
			finish()
		} else {
			updateViewStatus()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// `binding` must be assigned before any editor getter is read, because every one of those
		// getters goes through it.
		binding = ActivityLoginBinding.inflate(layoutInflater)
		setContentView(binding.root)
		initializeBaseViews(true)
		// Registers the launchers before the click listeners below can trigger them.
		setupLaunchers()

		binding.phoneTab.setOnClickListener { onPhoneTabClick() }
		binding.emailTab.setOnClickListener { onEmailTabClick() }
		binding.buttonLogin.setOnClickListener { onLoginClick() }
		binding.recover.setOnClickListener { onRecoverClick() }

		// Set up the country selector.
		countryCodeEditor.setCountryCode(SystemUtil.defaultCountryIso2())
		// A tap on the country picker opens the country list through `pickCountryLauncher`; the
		// chosen code comes back in the result callback.
		countryCodeEditor.setOnPickCountryListener(object : CountryCodeEditor.OnPickCountryListener { override fun onPickCountry(editor: CountryCodeEditor?) = onPickCountryClick() })

		// Set up the login form.
		phoneNumberEditor.linkCountryCode(countryCodeEditor.getEditText())

		// One watcher is shared by all three fields. Only `afterTextChanged` acts, re-evaluating
		// whether the login button may be enabled.
		val textWatcher = object : TextWatcher {
			override fun afterTextChanged(s: Editable) {
				updateLoginButtonStatus()
			}

			override fun beforeTextChanged(
				s: CharSequence,
				start: Int,
				count: Int,
				after: Int,
			) {
			}

			override fun onTextChanged(
				s: CharSequence,
				start: Int,
				before: Int,
				count: Int,
			) {
			}
		}

		phoneNumberEditor.addTextChangedListener(textWatcher)
		emailEditor.addTextChangedListener(textWatcher)
		passwordEditor.addTextChangedListener(textWatcher)

		// Autofill values that don't fit the current field are moved to the other tab
		phoneNumberEditor.setOnAutoFillIgnoredListener(object : UsernameEditText.OnAutoFillIgnoredListener { override fun onAutofillIgnored(item: AutofillValue) {
			// `AutofillValue.getTextValue` needs API 26. An email-shaped value offered to the
			// phone field switches to the email tab and fills the email field; any other ignored
			// value is dropped.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && StringUtils.isEmailAddress(item.textValue.toString())) {
				setSelectedTab(Tab.EMAIL)
				emailEditor.autofill(item)
			}
		} })
		// Mirror of the phone case: a valid mobile number offered to the email field moves to the
		// phone tab and fills the phone field.
		emailEditor.setOnAutoFillIgnoredListener(object : UsernameEditText.OnAutoFillIgnoredListener { override fun onAutofillIgnored(item: AutofillValue) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PhoneUtils.isValidMobileNumber(item.textValue.toString())) {
				setSelectedTab(Tab.PHONE)
				phoneNumberEditor.autofill(item)
			}
		} })

		// Only when `AppConfig.LOGGABLE` is set does a long press on the login button open the
		// server settings screen.
		if (AppConfig.LOGGABLE) {
			binding.buttonLogin.setOnLongClickListener {
				startActivity(Intent(this, ServerSettingsActivity::class.java))
				true
			}
		}

		// Load credentials.
		val identifier = if (isFromOnboarding()) {
			// Coming from onboarding, the password and identifier are read from the `password` and
			// `identifier` extras. Otherwise the remembered username is used: a global phone
			// number becomes a `PhoneNumber`, anything else an `Email`, and null or empty gives no
			// identifier.
			val initialPassword = intent.getStringExtra("password")
			passwordEditor.setText(initialPassword ?: "")
			intent.getParcelableExtra<UserIdentifier>("identifier")
		} else {
			val username = BellenorApp.rememberedUsername
			if (username.isNullOrEmpty()) null else if (PhoneUtils.isGlobalPhoneNumber(username)) PhoneNumber(
				username
			)
			else Email(username)
		}

		// Chooses the tab and prefills its field; a null identifier gives an empty phone tab.
		setupIdentifier(identifier)
		BellenorApp.setFirstTimeLaunch(false)

		// Show the keyboard while the login form is in use.
		if (sessionState == SessionState.LOGGED_OUT) {
			// Asks for the soft keyboard only while logged out. Otherwise the form is about to be
			// replaced by progress or the activity will finish.
			window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
		}

		// The collector runs in `lifecycleScope`, so it stops when the activity is destroyed.
		// `collectLatest` drops handling of a state once a newer one arrives, and null emissions
		// are skipped.
		lifecycleScope.launch {
			sessionViewModel.sessionState.collectLatest { state ->
				state?.let { handleSessionState(it) }
			}
		}
	}

	override fun onSessionExit() {
		// Nothing to do here
	}

	// region Private Methods

	private fun setupLaunchers() {
		// Only `RESULT_OK` updates the country, using the `country_alpha_code` extra. A cancelled
		// pick keeps the current code.
		pickCountryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			if (result.resultCode == Activity.RESULT_OK) {
				countryCodeEditor.setCountryCode(result.data?.getStringExtra("country_alpha_code"))
			}
		}
		// Only `RESULT_LOGIN_RESET_PASSWORD` is handled here. A phone identifier goes to recovery
		// as the phone argument, and any other identifier as the email. With no
		// `currentIdentifier`, it falls back to `onRecoverClick`, which reads the fields again.
		twoFactorLoginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			// The user asked to recover the password
			if (result.resultCode == ComposeMeActivity.RESULT_LOGIN_RESET_PASSWORD) {
				currentIdentifier?.let { identifier ->
					if (identifier is PhoneNumber) {
						forgotPassword(identifier.value, null)
					} else {
						forgotPassword(null, identifier.value)
					}
				} ?: onRecoverClick()
			}
		}
	}

	private fun setupIdentifier(identifier: UserIdentifier?) {
		when (identifier) {
			is PhoneNumber -> {
				setSelectedTab(Tab.PHONE)
				// The country code is replaced only when a positive calling code is derived.
				// Otherwise the default from `SystemUtil.defaultCountryIso2` set earlier in
				// `onCreate` stays.
				val countryCallingCode = PhoneUtils.getCountryCallingCode(identifier.value)
				if (countryCallingCode > 0) {
					countryCodeEditor.setCountryCode(countryCallingCode)
				}
				phoneNumberEditor.setText(PhoneUtils.getNationalNumber(identifier.value))
				// Places the cursor after the prefilled text so typing continues at the end.
				phoneNumberEditor.setSelection(phoneNumberEditor.length())
			}

			is Email -> {
				setSelectedTab(Tab.EMAIL)
				emailEditor.setText(identifier.value)
				emailEditor.setSelection(emailEditor.length())
			}

			else -> {
				setSelectedTab(Tab.PHONE)
			}
		}
	}

	private fun setSelectedTab(tab: Tab) {
		// Reselecting the current tab returns early, so focus, cursor and the autofill session are
		// left alone.
		if (selectedTab == tab) return
		selectedTab = tab
		val isPhone = tab == Tab.PHONE
		if (isPhone) {
			binding.phoneTab.setTextColor(getColor(R.color.text_on_foreground_primary))
			binding.phoneTab.setBackgroundResource(R.drawable.bg_switch_tab_left_selected)
			binding.emailTab.setTextColor(getColor(R.color.text_primary))
			binding.emailTab.setBackgroundResource(R.drawable.bg_switch_tab_right_unselected)
			phoneNumberEditor.requestFocus()
			phoneNumberEditor.setSelection(phoneNumberEditor.length())
		} else {
			binding.phoneTab.setTextColor(getColor(R.color.text_primary))
			binding.phoneTab.setBackgroundResource(R.drawable.bg_switch_tab_left_unselected)
			binding.emailTab.setTextColor(getColor(R.color.text_on_foreground_primary))
			binding.emailTab.setBackgroundResource(R.drawable.bg_switch_tab_right_selected)
			emailEditor.requestFocus()
			emailEditor.setSelection(emailEditor.length())
		}
		// Only the active identifier input is shown; the other is `GONE`, not merely hidden.
		binding.phoneInput.visibility = if (tab == Tab.PHONE) View.VISIBLE else View.GONE
		binding.emailInput.visibility = if (tab == Tab.EMAIL) View.VISIBLE else View.GONE
		// Must run after `selectedTab` changes, because the button checks whichever identifier
		// field the tab selects.
		updateLoginButtonStatus()

		// Autofill hints move to the visible field, and the hidden field is cleared to no hints.
		// Both fields are reported changed and the current autofill session is cancelled, so
		// autofill starts over with the new hints.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if (isPhone) {
				phoneNumberEditor.setAutofillHints(
					"phoneNumber",
					View.AUTOFILL_HINT_USERNAME
				)
				emailEditor.setAutofillHints()
			} else {
				phoneNumberEditor.setAutofillHints()
				emailEditor.setAutofillHints(
					View.AUTOFILL_HINT_EMAIL_ADDRESS,
					View.AUTOFILL_HINT_USERNAME
				)
			}
			getSystemService(AutofillManager::class.java)?.let { afm ->
				afm.notifyValueChanged(phoneNumberEditor)
				afm.notifyValueChanged(emailEditor)
				afm.cancel()
			}
		}
	}

	/**
	 * Posting defers the keyboard request until after the current focus and visibility changes on
	 * the UI thread have been processed.
	 */
	private fun showKeyboard() {
		if (selectedTab == Tab.PHONE) {
			phoneNumberEditor.post {
				UiHelper.showKeyboard(phoneNumberEditor)
			}
		} else {
			emailEditor.post {
				UiHelper.showKeyboard(emailEditor)
			}
		}
	}

	/**
	 * Any state other than `LOGGED_OUT`, such as `LOGGING_IN` or `LOGGING_OUT`, disables recovery
	 * and shows progress. `LOGGED_IN` never reaches here, because `handleSessionState` finishes
	 * instead.
	 */
	private fun updateViewStatus() {
		val loggedOut = sessionState == SessionState.LOGGED_OUT
		updateLoginButtonStatus()
		binding.recover.isEnabled = loggedOut
		showProgress(!loggedOut)
	}

	/**
	 * Enabled only when logged out and both the active identifier and the password are non-empty.
	 * Format checks are left to `onLoginClick`.
	 */
	private fun updateLoginButtonStatus() {
		val buttonLogin = binding.buttonLogin
		val password = passwordEditor.text
		val identifier = if (selectedTab == Tab.PHONE) phoneNumberEditor.text else emailEditor.text
		buttonLogin.isEnabled =
			((sessionState == SessionState.LOGGED_OUT) && !password.isNullOrEmpty() && !identifier.isNullOrEmpty())
	}

	/**
	 * Shows the progress UI and hides the login form.
	 */
	private fun showProgress(isInProgress: Boolean) {
		// States other than logging in or out leave the status message empty.
		if (isInProgress) {
			UiHelper.hideKeyboard(this)
			// Decide which status to show
			binding.loginStatusMessage.text = when (sessionState) {
				SessionState.LOGGING_OUT -> getString(R.string.login_progress_signing_out)
				SessionState.LOGGING_IN -> getString(R.string.login_progress_signing_in)
				else -> ""
			}
		} else {
			showKeyboard()
		}

		// Show/hide the login form and status views with fade animations.
		val loginStatus = binding.loginStatus
		val loginForm = binding.loginForm
		val loginStatusCurrentlyVisible = (loginStatus.visibility == View.VISIBLE)
		val loginFormCurrentlyVisible = (loginForm.visibility == View.VISIBLE)

		// Returns when the views already match the target, so repeated emissions of the same state
		// do not replay the fade. While a fade is running both views are `VISIBLE`, so a new call
		// animates again from the current alpha.
		if ((isInProgress && loginStatusCurrentlyVisible && !loginFormCurrentlyVisible) || (!isInProgress && !loginStatusCurrentlyVisible && loginFormCurrentlyVisible)) {
			return
		}

		loginStatus.visibility = View.VISIBLE
		// Both views stay visible during the 200 ms cross-fade. Each end listener then sets `GONE`
		// on the one that faded out.
		loginStatus.animate().setDuration(200).alpha((if (isInProgress) 1f else 0f))
			.setListener(object : AnimatorListenerAdapter() {
				override fun onAnimationEnd(animation: Animator) {
					loginStatus.visibility = (if (isInProgress) View.VISIBLE else View.GONE)
				}
			})

		loginForm.visibility = View.VISIBLE
		loginForm.animate().setDuration(200).alpha((if (!isInProgress) 1f else 0f))
			.setListener(object : AnimatorListenerAdapter() {
				override fun onAnimationEnd(animation: Animator) {
					loginForm.visibility = (if (!isInProgress) View.VISIBLE else View.GONE)
				}
			})
	}

	/**
	 * A two-factor exception carries the phone number and token for the verification screen. The
	 * three credential error keys open the wrong-password dialog, `outOfLoginAttempts` offers a
	 * reset, and any other key is shown as a toast.
	 */
	private fun onLoginFailure(identifier: UserIdentifier, failure: Throwable) {
		if (failure is TwoFactorAuthRequiredException) {
			start2FAVerification(identifier, failure.phoneNumber, failure.token)
		} else {
			when (failure.errorKey) {
				"userDoesntHavePassword",
				"wrongMsisdnOrPassword",
				"wrongEmailOrPassword" -> showWrongPasswordError()

				"outOfLoginAttempts" -> showOutOfLoginAttemptsError()
				else -> ToastHelper.toastError(failure)
			}
		}
	}

	/**
	 * Checks run in order: country code, empty number, then mobile validity for the phone tab; or
	 * empty address, then format for the email tab; then empty password, then length. The first
	 * failure marks its field, focuses it and returns without logging in. Each passed check clears
	 * its field's error.
	 */
	private fun onLoginClick() {
		val identifier: UserIdentifier
		if (selectedTab == Tab.PHONE) {
			val countryCode = countryCodeEditor.getCountryCode()
			if (!PhoneUtils.isValidCountryCallingCode(countryCode)) {
				countryCodeEditor.setError(getString(R.string.country_unknown_region))
				return
			}
			countryCodeEditor.setError(null)
			val phoneNumber = phoneNumberEditor.text.toString()
			if (phoneNumber.isEmpty()) {
				UiHelper.setTextInputLayoutError(
					phoneNumberEditor,
					getString(R.string.error_field_required)
				)
				phoneNumberEditor.requestFocus()
				return
			}
			// The input string is "+", the country code and the typed digits joined: code 44 with
			// "7700900123" gives "+447700900123" before formatting.
			val e164 = PhoneUtils.formatNumberToE164("+$countryCode$phoneNumber")
			if (!PhoneUtils.isValidMobileNumber(e164)) {
				UiHelper.setTextInputLayoutError(
					phoneNumberEditor,
					getString(R.string.error_invalid_phone_number)
				)
				phoneNumberEditor.requestFocus()
				return
			}
			identifier = PhoneNumber(e164!!)
			UiHelper.setTextInputLayoutError(phoneNumberEditor, null)
		} else {
			// Store values at the time of the login attempt.
			val emailStr = emailEditor.text.toString()

			// Check for a valid email address.
			if (emailStr.isEmpty()) {
				UiHelper.setTextInputLayoutError(
					emailEditor,
					getString(R.string.error_field_required)
				)
				emailEditor.requestFocus()
				return
			} else if (!StringUtils.isEmailAddress(emailStr)) {
				UiHelper.setTextInputLayoutError(
					emailEditor,
					getString(R.string.error_invalid_email)
				)
				emailEditor.requestFocus()
				return
			}

			identifier = Email(emailStr)
			UiHelper.setTextInputLayoutError(emailEditor, null)
		}
		// Stored here, before the password is checked, so the two-factor result handler can see
		// it.
		currentIdentifier = identifier

		// Store values at the time of the login attempt.
		val password = passwordEditor.text.toString()

		// Check for a valid password, if the user entered one.
		if (password.isEmpty()) {
			UiHelper.setTextInputLayoutError(
				passwordEditor,
				getString(R.string.error_field_required)
			)
			passwordEditor.requestFocus()
			return
		} else if (password.length < 5) {
			UiHelper.setTextInputLayoutError(
				passwordEditor,
				getString(R.string.error_password_too_short)
			)
			passwordEditor.requestFocus()
			return
		}

		// With every check passed, the identifier value is remembered for the next launch before
		// the login result is known. `onCreate` reads it back when not coming from onboarding.
		UiHelper.setTextInputLayoutError(passwordEditor, null)

		// Attempt login.
		BellenorApp.rememberUsername(identifier.value)
		BellenorApp.isLaunchAfterDeleteAccount = false

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Let the autofill manager save the entered credentials
			getSystemService(AutofillManager::class.java)?.commit()
		}

		// Only failures are handled here. The activity finishes through `handleSessionState` once
		// `LOGGED_IN` is collected.
		sessionViewModel.login(identifier, password).onFailure { onLoginFailure(identifier, it) }
	}

	private fun onPhoneTabClick() {
		// A tab tap also raises the keyboard, which the programmatic `setSelectedTab` calls do not
		// do.
		setSelectedTab(Tab.PHONE)
		showKeyboard()
	}

	private fun onEmailTabClick() {
		setSelectedTab(Tab.EMAIL)
		showKeyboard()
	}

	private fun onPickCountryClick() {
		pickCountryLauncher.launch(Intent(this, SelectCountryActivity::class.java))
	}

	private fun onRecoverClick() {
		// Each value is passed only when it validates. Otherwise it stays null and the recovery
		// screen opens without a prefilled phone or email. Input is trimmed before it is checked.
		var phone: String? = null
		var email: String? = null

		if (selectedTab == Tab.PHONE) {
			val countryCallingCode = countryCodeEditor.getCountryCode()
			val phoneNumber = phoneNumberEditor.text.toString().trim()
			val e164 = PhoneUtils.formatNumberToE164("+$countryCallingCode$phoneNumber")
			if (PhoneUtils.isValidCountryCallingCode(countryCallingCode) && phoneNumber.isNotEmpty() && PhoneUtils.isValidMobileNumber(
					e164
				)
			) {
				phone = e164
			}
		} else {
			val emailStr = emailEditor.text.toString().trim()
			if (emailStr.isNotEmpty() && StringUtils.isEmailAddress(emailStr)) {
				email = emailStr
			}
		}
		forgotPassword(phone, email)
	}

	private fun isFromOnboarding(): Boolean {
		// Missing extra reads as false, taking the remembered-username path.
		return intent.getBooleanExtra(EXTRA_FROM_ONBOARDING, false)
	}

	//region Error dialogs
	private fun showOutOfLoginAttemptsError() {
		// Reset opens recovery through `onRecoverClick`, using whatever the fields hold now.
		// Cancel just dismisses.
		val builder = AlertDialog.Builder(this)
		builder.setTitle(R.string.too_many_unsuccessful_logins_title)
		builder.setMessage(R.string.too_many_unsuccessful_logins_description)
		builder.setPositiveButton(R.string.reset_password_action) { _, _ -> onRecoverClick() }
		builder.setNegativeButton(R.string.general_action_cancel, null)
		builder.show()
	}

	private fun showWrongPasswordError() {
		// The tab is captured when the dialog is built, so its text and the switch target match
		// the tab in use at failure time.
		val isPhone = selectedTab == Tab.PHONE
		val title: String
		val description: String
		val altLoginManner: String
		if (isPhone) {
			title = getString(R.string.error_incorrect_phone_number_or_password_title)
			description = getString(R.string.error_incorrect_phone_number_or_password_description)
			altLoginManner = getString(R.string.error_incorrect_phone_number_or_password_use_email_action)
		} else {
			title = getString(R.string.error_incorrect_email_or_password_title)
			description = getString(R.string.error_incorrect_email_or_password_description)
			altLoginManner =
				getString(R.string.error_incorrect_email_or_password_use_phone_number_instead)
		}

		val actionColor = getColor(R.color.bellenor_cyan)
		val options = arrayOf<OptionDialog.Option?>(
			OptionDialog.Option.primary(altLoginManner),
			OptionDialog.Option.secondary(getString(R.string.general_close))
		)
		OptionDialog(this, title, description, options) { _, which ->
			if (which == 0) {
				setSelectedTab(if (isPhone) Tab.EMAIL else Tab.PHONE)
			}
		}.show()
	}

	private fun start2FAVerification(
		identifier: UserIdentifier,
		phoneNumber: String?,
		token: String?,
	) {
		// Builds a `TFA_LOGIN` validation route from the identifier value, the token and the phone
		// number carried by the exception.
		val route = BellenorRoute.ValidateCode(
			VerificationType.TFA_LOGIN,
			identifier.value,
			token,
			phoneNumber
		)
		val intent = ComposeMeActivity.createIntent(this, route)
		// Launched through `twoFactorLoginLauncher` so a password-reset result comes back to the
		// handler in `setupLaunchers`.
		twoFactorLoginLauncher.launch(intent)
	}

	private fun forgotPassword(phoneNumber: String? = null, email: String? = null) {
		// Either argument may be null; both are null when `onRecoverClick` found no valid input.
		ComposeMeActivity.startForgotPasswordFromLogin(this, phoneNumber, email)
	}

	companion object {
		/**
		 * Boolean intent extra read by `isFromOnboarding`. When true, credentials come from the
		 * `password` and `identifier` extras.
		 */
		const val EXTRA_FROM_ONBOARDING = "from_onboarding"
	}
}
