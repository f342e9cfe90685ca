/*
 * Drives the code-entry step of account registration. It shows where a verification code was sent,
 * submits the typed code and sends the user onward. The registration request and response live in
 * the shared view model; this fragment reads them on each access and replaces the response when a
 * code is resent. A small Status state machine controls the note under the code editor. Countdown
 * states run a timer that moves to the next state, resend states let the user ask for a new code,
 * and terminal states offer email, support or nothing. A successful check, made directly or after
 * a two-factor activity returns, leads to profile submission or to group handling and finishing
 * the flow.
 */
package com.bellenor.view.fragments.onboarding

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.alert.VerificationType
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.model.OnBoardingEntrance
import com.bellenor.model.entities.Group
import com.bellenor.model.persist.SingularTrackingPreferences
import com.bellenor.sdk.domain.exception.TwoFactorAuthRequiredException
import com.bellenor.sdk.domain.model.auth.RegistrationMethod
import com.bellenor.sdk.domain.model.auth.RegistrationRequest
import com.bellenor.sdk.domain.model.auth.RegistrationResponse
import com.bellenor.sdk.domain.model.auth.RegistrationResult
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.auth.RequestRegistrationUseCase
import com.bellenor.sdk.domain.usecase.auth.VerifyRegistrationUseCase
import com.bellenor.sdk.domain.usecase.profile.RefreshProfileGroupCountsUseCase
import com.bellenor.bellenor.R
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.utils.Logger
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.SysUtils
import com.bellenor.utils.nextFlow
import com.bellenor.view.activities.ComposeMeActivity
import com.bellenor.view.activities.flows.CreateGroupFlow
import com.bellenor.view.helper.Confirmations
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.helper.UiHelper
import com.bellenor.bellenor.databinding.FragmentValidateCodeBinding
import java.net.HttpURLConnection
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

/**
 * Expects the view model to hold a registration request, and for verification a response, before
 * the view is created. Without a request it pops itself off the back stack.
 */
class CreateAccountFlow2Fragment : BaseOnboardingFragment(R.layout.fragment_validate_code) {
    private val binding by FragmentViewBindingDelegate(FragmentValidateCodeBinding::class.java, this)
    /**
     * Overwritten in onViewCreated according to the registration method, and afterwards changed
     * only through updateViewStatus.
     */
    private var status: Status = Status.SMS_COUNT_DOWN
    /**
     * Holds the raw phone number or email from the request, which is passed to the resend
     * confirmation dialogs; the header shows a formatted copy instead.
     */
    private var dest: String = ""
    private val boardingEntrance: OnBoardingEntrance? by lazy { entrance }

    /**
     * Holds the seconds left in the visible countdown; it is set to 40 when the countdown starts
     * and counted down once per tick.
     */
    private var resendCounter = 0
    /**
     * Only one countdown runs at a time, because scheduleResendCountdown cancels this job before
     * starting another.
     */
    private var countdownJob: Job? = null

    /**
     * Holds a group chosen earlier in onboarding and still waiting to be created; checkGroup uses
     * it after a successful verification.
     */
    private val group: Group?
        get() = viewModel.pendingCreatedGroup
    private val registrationRequest: RegistrationRequest?
        get() = viewModel.registrationRequest
    /**
     * Read from the view model on every access, so a response replaced by resendCode is the one
     * later verification attempts use.
     */
    private val registrationResponse: RegistrationResponse?
        get() = viewModel.registrationResponse
    /**
     * Decided by the method in the server response, not the request. With no response it is false,
     * and the email wording and states apply.
     */
    private val isRegisteredByPhone: Boolean
        get() = registrationResponse?.method == RegistrationMethod.PHONE
    override val toolbarTitle: Int?
        get() = null
    private lateinit var twoFactorLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the fragment is started.
        twoFactorLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing result extra leaves the screen unchanged.
                result.data?.getParcelableExtra<RegistrationResult>(
                    "registration_result"
                )?.let { regResult ->
                    onValidateCodeSuccess(regResult)
                }
            } else {
                // cancelled or failed: clear the entered code
                binding.validateCodeEditor.codeEditor.setText("")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // validate variable
        val request = registrationRequest
        // Without a request there is nothing to verify or resend, so the screen removes itself.
        if (request == null) {
            Logger.logw(TAG, "request is null")
            popBackStack()
            return
        }
        // Phone registration starts the SMS chain of states and email registration starts the
        // email chain; see Status.next.
        status = if (isRegisteredByPhone) Status.SMS_COUNT_DOWN else Status.EMAIL_COUNT_DOWN
        val dest = if (isRegisteredByPhone) request.phoneNumber else request.email
        this.dest = dest.orEmpty()

        // init header
        binding.dest.text = if (isRegisteredByPhone) {
            PhoneUtils.formatPhoneNumberWithSeparator(request.phoneNumber)
        } else request.email

        // init code editor text watcher
        binding.validateCodeEditor.codeEditor.run {
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Recomputes the button state after each edit, so an empty code cannot be
                // submitted by tapping.
                override fun afterTextChanged(s: Editable?) {
                    updateNextButton()
                }

            })
            requestFocus()
        }

        // init button,
        binding.buttonValidate.setOnClickListener {
            eValidateCode()
        }
        // init notes
        binding.validateCodeNote.run {
            resendNote.text = TextHelper.getText(requireContext(), R.string.register_validate_note)
            supportNote.text = TextHelper.getText(
                requireContext(),
                R.string.register_validate_contact_support_note
            )
            useEmailInstead.text = TextHelper.getText(
                requireContext(),
                R.string.register_validate_continue_with_email_note
            )
        }

        // Forced because status already equals the starting value set above. Without it
        // updateViewStatus would return early and the countdown would never start.
        updateViewStatus(status, true)
        BellenorAnalytics.getInstance()
            .showEnterVerificationCode(boardingEntrance, isRegisteredByPhone, isEmailAsPrimary)
    }

    /**
     * Verifies the typed code using the identifier and verification token from the latest
     * registration response. Does nothing when the response is missing or the code is empty.
     */
    private fun eValidateCode() {
        val response = registrationResponse ?: return
        val code = binding.validateCodeEditor.codeEditor.text.toString()
        if (code.isEmpty()) return
        UiHelper.hideKeyboard(view)
        // The use case runs inside withModalProgress, and its outcome is handled through onSuccess
        // and onFailure.
        withModalProgress {
            VerifyRegistrationUseCase(
                response.identifier,
                false,
                response.verificationToken,
                code,
            ).invoke()
        }.onSuccess { result ->
            onValidateCodeSuccess(result)
        }.onFailure { e ->
            if (e is TwoFactorAuthRequiredException) {
                // a two-factor verification is required to finish the registration
                onTwoFactorAuthRequired(phoneNumber = e.phoneNumber, token = e.token)
            } else {
                // Any other error
                binding.validateCodeEditor.codeEditor.setText("")
                // Reached for every failure except a two-factor request; the entered code has
                // already been cleared so the user types it again.
                onValidateCodeFailed(BellenorError.from(e))
            }
        }
    }

    /**
     * The invalid-prompt-token key is checked before the HTTP code, so it takes priority. Example:
     * a 403 carrying that key shows the prompt-token dialog, while a plain 403 shows the
     * wrong-code dialog.
     */
    private fun onValidateCodeFailed(error: BellenorError) {
        if ("invalidPromptToken" == error.internalErrorKey) {
            showInvalidPromptTokenError()
            return
        }
        when (error.code) {
            HttpURLConnection.HTTP_NOT_FOUND,
            HttpURLConnection.HTTP_FORBIDDEN,
            HttpURLConnection.HTTP_UNAUTHORIZED,
                -> showWrongCodeWarning()
            else -> ToastHelper.toastError(error)
        }
    }

    private fun showWrongCodeWarning() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.alert_wrong_verification_code_title)
        if (isRegisteredByPhone) {
            builder.setMessage(R.string.alert_wrong_verification_code_SMS_description)
        } else {
            builder.setMessage(R.string.alert_wrong_verification_code_email_description)
        }
        builder.setPositiveButton(R.string.general_ok, null)
        builder.show()
    }

    /**
     * Opens the two-factor screen with the registration identifier plus the token and phone number
     * from the exception; its outcome returns through twoFactorLauncher. Without a registration
     * response nothing is launched.
     */
    private fun onTwoFactorAuthRequired(phoneNumber: String?, token: String?) {
        val identifier = registrationResponse?.identifier ?: return
        val context = requireContext()
        val intent = ComposeMeActivity.createIntent(
            context,
            BellenorRoute.ValidateCode(
                VerificationType.TFA_REGISTER,
                identifier.value,
                token,
                phoneNumber,
            )
        )
        twoFactorLauncher.launch(intent)
    }

    private fun showInvalidPromptTokenError() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.tfa_invalid_prompt_token_title)
            .setMessage(R.string.tfa_invalid_prompt_token_description)
            .setPositiveButton(R.string.general_ok) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                // Leaves the code screen, returning the user to the previous onboarding step.
                parentFragmentManager.popBackStack()
            }.show()
    }

    private fun onValidateCodeSuccess(result: RegistrationResult) {
        // Runs in lifecycleScope because checkGroup suspends.
        lifecycleScope.launch {
            // reset the tracking consent prompt
            SingularTrackingPreferences.bulkEdit {
                // Clears both tracking flags so the consent prompt is shown again for the newly
                // signed-in account.
                SingularTrackingPreferences.promptShown = false
                SingularTrackingPreferences.allowTracking = false
            }
            // track existing user
            if (!result.isNewAccount) {
                BellenorAnalytics.getInstance().onBoardingExistingUser(
                    boardingEntrance,
                    isEmailAsPrimary
                )
            }

            // go to fill profile screen if it is required to be submitted
            if (result.isProfileMissing) {
                // Profile submission takes over here; the progress view and group handling are
                // skipped.
                gotoSubmitProfile()
                return@launch
            }

            //or continue to create/join group flow
            startProgress()
            checkGroup()
        }
    }

    /**
     * Join-group onboarding asks for a name first and create-group onboarding asks for a photo.
     * For any other entrance, including null, it returns without navigating.
     */
    internal fun gotoSubmitProfile() {
        val fragment: Fragment = when (boardingEntrance) {
            OnBoardingEntrance.JOIN_GROUP -> SubmitProfileFlowNameFragment()
            OnBoardingEntrance.CREATE_GROUP -> SubmitProfileFlowPhotoFragment()
            else -> null
        } ?: return
        nextFlow(fragment)
    }

    /**
     * Replaces the code form with the progress indicator while checkGroup runs.
     */
    internal fun startProgress() {
        binding.validateCodeForm.isGone = true
        binding.validateCodeProgress.isVisible = true
    }

    /**
     * Finishes onboarding in one of three ways. It creates the pending group when the age test
     * passes, or finishes with the third flag set when the test fails. With no pending group, it
     * finishes with whether the user already belongs to groups.
     */
    internal suspend fun checkGroup() {
        val group = group
        if (group != null) {
            if (CreateGroupFlow.testAllowed(Me.age)) {
                CreateGroupFlow.createGroup(
                    viewLifecycleOwner,
                    requireContext(),
                    group,
                    CreateGroupFlow.Entrance.ONBOARDING
                ) { result ->
                    viewModel.rememberGroup(null)
                    // The pending group is cleared before finishing, so it is not created a second
                    // time.
                    finishWithResult(true, result)
                }
            } else {
                finishWithResult(null, null, true)
            }
        } else {
            // Any failure of the refresh counts as having no groups.
            val hasGroups = runCatching {
                RefreshProfileGroupCountsUseCase().invoke().hasGroups
            }.getOrDefault(false)

            finishWithResult(hasGroups)
        }
    }

    /**
     * Asks for confirmation before resending; only the confirmed runnable clears the old code and
     * requests a new one. Press analytics are sent only for phone registration, and before the
     * context check.
     */
    private val resendNoteClickListener = View.OnClickListener {
        // analytics
        if (isRegisteredByPhone) {
            BellenorAnalytics.getInstance().pressedResendCode()
        }
        val runnable = Runnable {
            binding.validateCodeEditor.codeEditor.setText("")
            resendCode()

            // analytics
            if (isRegisteredByPhone) {
                BellenorAnalytics.getInstance().pressedResendCodeConfirmation()
            }
        }
        // A detached fragment has no context, so the click is ignored.
        val context: Context = context ?: return@OnClickListener
        if (isRegisteredByPhone) {
            Confirmations.sendPhoneNumberVerificationCode(context, dest, true, runnable)
        } else {
            Confirmations.sendEmailVerificationCode(context, dest, true, runnable)
        }
    }

    /**
     * Requests a fresh code with the stored request. On success the new response replaces the old
     * one, so later verification uses its token, and the note state moves on. For example,
     * SMS_RESEND moves to USE_EMAIL_INSTEAD, and EMAIL_RESEND moves to EMAIL_RESEND_COUNT_DOWN.
     */
    private fun resendCode() {
        val req = registrationRequest ?: return
        withModalProgress {
            RequestRegistrationUseCase(req).invoke()
        }.onSuccess { response ->
            viewModel.registrationResponse = response
            ToastHelper.toastCheckmark()
            updateViewStatus(status.next())
        }.onFailure { e ->
            val error = (e as? BellenorException)?.bellenorError
            // Only BellenorException failures produce a status change; other failures show an
            // error toast.
            if (error != null) {
                onResendCodeFailed(error)
                // A 429 both shows a dialog and moves to TOO_MANY_REQUESTS. That state hides every
                // note and attaches no click listener, so no further resend is offered.
                if (error.code == 429) {
                    updateViewStatus(Status.TOO_MANY_REQUESTS)
                }
            } else {
                ToastHelper.toastError(BellenorError.from(e))
            }
        }
    }

    /**
     * Picks the response by HTTP code and error key. A 429 with resendTooSoon shows the too-soon
     * message, any other 429 or a 409 shows a throttle dialog, and everything else shows a toast.
     */
    private fun onResendCodeFailed(error: BellenorError) {
        val code = error.code
        if (code == 429 &&
            "resendTooSoon" == error.internalErrorKey
        ) {
            Errors.showRequestCodeTooSoon(activity)
        } else if (code == 429 ||
            code == HttpURLConnection.HTTP_CONFLICT
        ) {
            // Email-as-primary is checked before the phone case, so the SMS dialog with its email
            // option appears only when email is not primary.
            if (isEmailAsPrimary) {
                Errors.showThrottleCodeError(requireContext(), false)
            } else if (isRegisteredByPhone) {
                // allow user to switch to email as another option when sms throttled
                Errors.showThrottleSMSCodeError(requireContext()) { continueWithEmail() }
            } else {
                Errors.showThrottleCodeError(requireContext(), true)
            }
        } else {
            ToastHelper.toastError(error)
        }
    }

    private val supportNoteClickListener: View.OnClickListener = View.OnClickListener {
        val context: Context = context ?: return@OnClickListener
        // Opens a mail composer addressed to the support address.
        SysUtils.sendMail(context, "feedback@company.example")
    }

    private val useEmailNoteClickListener = View.OnClickListener {
        continueWithEmail()
    }

    /**
     * Pops this screen and opens the account form again with registerWithoutPhone set. The form
     * shown depends on whether email is primary and whether the entrance is join-group.
     */
    private fun continueWithEmail() {
        BellenorAnalytics.getInstance().pressedContinueWithEmail()
        popBackStack()
        viewModel.registrationRequest = registrationRequest

        val fragment = when {
            isEmailAsPrimary -> {
                if (boardingEntrance == OnBoardingEntrance.JOIN_GROUP) {
                    CreateAccountFlow1JoinGroupFragment2()
                } else {
                    CreateAccountFlow1NewGroupFragment2()
                }
            }
            else -> {
                if (boardingEntrance == OnBoardingEntrance.JOIN_GROUP) {
                    CreateAccountFlow1JoinGroupFragment()
                } else {
                    CreateAccountFlow1NewGroupFragment()
                }
            }
        }.apply {
            arguments = bundleOf("registerWithoutPhone" to true)
        }
        nextFlow(fragment)
    }

    /**
     * Waits 15 seconds, shows a 40-second countdown in the note, then moves the status on.
     * launchWhenResumed suspends the timer while the fragment is not resumed, so time spent in the
     * background does not count.
     */
    private fun scheduleResendCountdown() {
        countdownJob?.cancel()
        countdownJob = null
        countdownJob = lifecycleScope.launchWhenResumed {
            delay(15_000L)
            resendCounter = 40
            // The range is fixed at 1..40 when the loop starts, so the post-decrement passes 40,
            // 39 and so on down to 1, while the counter itself ends at 0.
            for (i in 1..resendCounter) {
                updateCountdownText(resendCounter--)
                delay(1_000L)
            }
            // After the last tick the note loses its number. Then status.next picks the following
            // state; a null result leaves the current state in place.
            updateCountdownText(null)
            // continue countdown
            updateViewStatus(status.next())
        }
    }

    /**
     * Appends the number in parentheses to the note, for example the note followed by (12); null
     * restores the bare note.
     */
    private fun updateCountdownText(time: Int?) {
        if (time == null) {
            binding.validateCodeNote.initialNote.text =
                getString(R.string.register_validate_note_2)
        } else {
            binding.validateCodeNote.initialNote.text =
                getString(R.string.register_validate_note_2) + "($time)"
        }
    }

    /**
     * The button is enabled exactly when the editor holds at least one character.
     */
    private fun updateNextButton() {
        binding.buttonValidate.isEnabled =
            binding.validateCodeEditor.codeEditor.text.isNullOrEmpty().not()
    }

    /**
     * Moves the note to a new state and lays it out. Null is ignored, and the same state is
     * skipped unless forced. The click listener is cleared first, so only the new state's action,
     * if any, stays attached.
     */
    private fun updateViewStatus(newStatus: Status?, force: Boolean = false) {
        val s = newStatus ?: return
        if (!force && s == status) return
        status = s
        binding.validateCodeNote.root.setOnClickListener(null)
        when (status) {
            // Each countdown state restarts the timer, which later moves the state on again.
            Status.SMS_COUNT_DOWN, Status.EMAIL_COUNT_DOWN, Status.EMAIL_RESEND_COUNT_DOWN -> {
                binding.validateCodeNote.run {
                    scheduleResendCountdown()
                    initialNote.isVisible = true
                    resendNote.isGone = true
                    supportNote.isGone = true
                    useEmailInstead.isGone = true
                }
            }
            Status.SMS_RESEND, Status.EMAIL_RESEND -> {
                binding.validateCodeNote.run {
                    initialNote.isVisible = true
                    resendNote.isVisible = true
                    supportNote.isGone = true
                    useEmailInstead.isGone = true
                    root.setOnClickListener(resendNoteClickListener)
                }
            }
            Status.USE_EMAIL_INSTEAD -> {
                binding.validateCodeNote.run {
                    initialNote.isGone = true
                    resendNote.isGone = true
                    supportNote.isGone = true
                    useEmailInstead.isVisible = true
                    root.setOnClickListener(useEmailNoteClickListener)
                }
            }
            Status.CONTACT_SUPPORT -> {
                binding.validateCodeNote.run {
                    initialNote.isGone = true
                    resendNote.isGone = true
                    supportNote.isVisible = true
                    useEmailInstead.isGone = true
                    root.setOnClickListener(supportNoteClickListener)
                }
            }
            Status.TOO_MANY_REQUESTS -> {
                binding.validateCodeNote.run {
                    initialNote.isGone = true
                    resendNote.isGone = true
                    supportNote.isGone = true
                    useEmailInstead.isGone = true
                }
            }
        }
    }

    companion object {
        private const val TAG = "CreateAccountFlow2Fragment"
        fun newInstance(): CreateAccountFlow2Fragment {
            return CreateAccountFlow2Fragment()
        }
    }

    /**
     * Declaration order matters because next moves to the following constant. This gives two
     * chains: SMS_COUNT_DOWN, SMS_RESEND, USE_EMAIL_INSTEAD, and EMAIL_COUNT_DOWN, EMAIL_RESEND,
     * EMAIL_RESEND_COUNT_DOWN, CONTACT_SUPPORT.
     */
    private enum class Status {
        SMS_COUNT_DOWN,
        SMS_RESEND,
        USE_EMAIL_INSTEAD,

        EMAIL_COUNT_DOWN,
        EMAIL_RESEND,
        EMAIL_RESEND_COUNT_DOWN,

        CONTACT_SUPPORT,

        TOO_MANY_REQUESTS;

        fun next(): Status? {
            return when (this) {
                // These three states end their chains; returning null makes updateViewStatus keep
                // the current state.
                USE_EMAIL_INSTEAD, CONTACT_SUPPORT, TOO_MANY_REQUESTS -> null
                else -> values()[ordinal + 1]
            }
        }
    }
}
