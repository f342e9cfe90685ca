/*
 * Verifies the registration code sent to a phone number or email address, then sends the user on
 * to profile entry, two-factor verification or a finished onboarding result. newInstance packs the
 * register request, optional SMS token, entrance and group into the arguments. onCreate reads the
 * entrance and group and registers two result launchers, and onViewCreated reads the request and
 * wires the code editor. eValidateCode sends the code and branches to onValidateCodeSuccess or the
 * two-factor launcher. The noteState field is changed by scheduleResendCountDown and resendCode,
 * and updateViewStatus renders it by choosing which note is visible and which click listener the
 * note root gets.
 */
package com.bellenor.view.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.BellenorAnalytics
import com.bellenor.controller.api.accountApi
import com.bellenor.controller.api.groupApi
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.results.SmsAuth
import com.bellenor.feature.FeatureToggle
import com.bellenor.model.OnBoardingEntrance
import com.bellenor.model.entities.Group
import com.bellenor.model.pojo.RegisterRequest
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentValidateCodeBinding
import com.bellenor.utils.DateUtils
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.SysUtils
import com.bellenor.utils.appContext
import com.bellenor.view.activities.SubmitProfileFlowNameActivity
import com.bellenor.view.activities.SubmitProfileFlowPhotoActivity
import com.bellenor.view.activities.Verify2FAActivity
import com.bellenor.view.activities.flows.CreateGroupFlow
import com.bellenor.view.activities.flows.OnboardingFlow
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.helper.Confirmations
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.helper.UiHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Open, so a subclass can override onResendCodeFailed and onTwoFactorAuthRequired, but newInstance
 * always builds this base class.
 */
open class CreateAccountFlow2Fragment: ToolbarFragment(R.layout.fragment_validate_code, true, true) {

    /**
     * updateViewStatus renders RESEND_PENDING, USE_EMAIL_PENDING and SUPPORT_PENDING alike: the
     * initial note is shown and the note root gets no click listener. Only the READY states attach
     * a listener, and TOO_MANY_REQUESTS hides every note.
     */
    private enum class NoteState {
        RESEND_PENDING, RESEND_READY,
        USE_EMAIL_PENDING, USE_EMAIL_READY,
        SUPPORT_PENDING, SUPPORT_READY,
        TOO_MANY_REQUESTS
    }
    /**
     * Chosen in onViewCreated by whether dest passes PhoneUtils.isGlobalPhoneNumber, not by which
     * request field dest came from.
     */
    enum class DestType {
        PHONE_NUMBER, EMAIL
    }

    /**
     * Set through setContinueWithEmailCallback; while it is null the "use email" actions only pop
     * this fragment.
     */
    private var continueWithEmailCallback: ContinueWithEmailCallback? = null

    private val binding by FragmentViewBindingDelegate(FragmentValidateCodeBinding::class.java, this)
    private lateinit var submitProfileLauncher: ActivityResultLauncher<Intent>
    private lateinit var twoFactorLauncher: ActivityResultLauncher<Intent>
    /**
     * Assigned in onViewCreated from the arguments and later reused unchanged by resendCode to
     * request a new code.
     */
    private lateinit var request: RegisterRequest
    private var smsAuth: SmsAuth? = null
    /**
     * Holds the phone number when request.phone is non-empty, otherwise the email, or an empty
     * string when both are null.
     */
    private var dest = ""

    /**
     * Stops a second registerProfile call while one is pending; it is set before the request and
     * cleared in both result handlers.
     */
    private var resendDisabled = false
    private var noteState = NoteState.RESEND_PENDING
    private var destType = DestType.PHONE_NUMBER
    internal var entrance = OnBoardingEntrance.CREATE_ACCOUNT
    internal var group: Group? = null
    private var countdownJob: Job? = null
    /**
     * resendCounter is the number of seconds left in the visible countdown; resendTimes counts
     * finished countdowns and is only incremented for email.
     */
    private var resendCounter = 0
    private var resendTimes = 0

    /**
     * The resend runs only through the Runnable, so only after the user confirms the dialog; with
     * no context attached nothing happens.
     */
    private val resendNoteClickListener = View.OnClickListener {
        if (isRegisterWithPhone()) {
            BellenorAnalytics.getInstance().pressedResendCode()
        }
        val r = Runnable {
            resendCode()
            if (isRegisterWithPhone()) {
                BellenorAnalytics.getInstance().pressedResendCodeConfirmation()
            }
        }
        this.context?.let {
            if (isRegisterWithPhone()) {
                Confirmations.sendPhoneNumberVerificationCode(it, dest, true, r)
            } else {
                Confirmations.sendEmailVerificationCode(it, dest, true, r)
            }
        }
    }

    private val supportNoteClickListener = View.OnClickListener {
        this.context?.let {
            SysUtils.sendMail(it, "feedback@example.com")
        }
    }

    /**
     * Pops this fragment before the callback runs, so the callback acts on the screen underneath.
     */
    private val useEmailNoteClickListener = View.OnClickListener {
        BellenorAnalytics.getInstance().pressedContinueWithEmail()
        popBackStack()
        continueWithEmailCallback?.continueWithEmail()
    }

    companion object {
        private const val EXTRA_REQUEST = "request"
        private const val EXTRA_SMS_AUTH = "smsAuth"

        /**
         * smsAuth is stored only when non-null, so onViewCreated reads null in that case. The
         * group goes into the arguments through OnboardingFlow.setGroup and is read back in
         * onCreate through OnboardingFlow.getGroup.
         */
        fun newInstance(
                request: RegisterRequest,
                smsAuth: SmsAuth?,
                entrance: OnBoardingEntrance,
                group: Group?,
        ): CreateAccountFlow2Fragment {
            val fragment = CreateAccountFlow2Fragment()
            val args = bundleOf(
                    EXTRA_REQUEST to request,
                    "onboarding_entrance" to entrance
            )
            if (smsAuth != null) {
                args.putSerializable(EXTRA_SMS_AUTH, smsAuth)
            }
            group?.let { OnboardingFlow.setGroup(args, it) }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 409 and 429 both count as throttling. For a phone number, the dialog action leaves this
     * screen and continues with email; for an email, only the throttle error is shown. Any other
     * code shows a toast.
     */
    protected open fun onResendCodeFailed(error: BellenorError) {
        when (error.code) {
            409, 429 -> {
                if (isRegisterWithPhone()) {
                    Errors.showThrottleSMSCodeError(requireContext()) {
                        popBackStack()
                        continueWithEmailCallback?.continueWithEmail()
                        BellenorAnalytics.getInstance().pressedContinueWithEmail()
                    }
                } else {
                    Errors.showThrottleCodeError(requireContext(), true)
                }
            }
            else -> {
                ToastHelper.toastError(error)
            }
        }
    }

    /**
     * Missing phone number or token in the result becomes an empty string. The activity's result
     * comes back to twoFactorLauncher, which is registered in onCreate.
     */
    protected open fun onTwoFactorAuthRequired(result: SmsAuth, lastVerificationCode: String?) {
        twoFactorLauncher.launch(Verify2FAActivity.createIntentToRegister(
                requireContext(),
                result.phoneNumber ?: "",
                result.token ?: "",
                "",
                request.phone,
                request.email
        ))
    }

    /**
     * Called when the code is valid and ready to go.
     */
    internal fun onValidateCodeSuccess(isNewAccount: Boolean) = lifecycleScope.launch {
        // For a new account a profile fetch failure becomes null, which skips the feature-toggle
        // setup. For an existing account it shows the error and stops here.
        val profile = try {
            accountApi.retrieveSelfProfile()
        } catch (e: CancellationException) {
            // Rethrows cancellation so that a cancelled coroutine is not treated as a failed
            // profile fetch.
            throw e
        } catch (e:Throwable) {
            if (!isNewAccount) {
                ToastHelper.toastError(BellenorError.from(e))
                return@launch
            }
            null
        }

        // Feature toggles are set up only when the profile exists and has a non-empty gid.
        profile?.gid?.takeIf { it.isNotEmpty() }?.let {
            FeatureToggle.init(appContext(), profile.gid)
        }

        // A new account always goes to profile entry, whatever the group or entrance.
        if (isNewAccount) {
            gotoSubmitProfile()
            return@launch
        }

        BellenorAnalytics.getInstance().onBoardingExistingUser(entrance)

        setInModalProgress(true)
        setInModalProgress(false)

        // An existing account whose profile has no remote name is also sent to profile entry
        // before any group handling.
        if (profile != null && profile.remoteName.isNullOrEmpty()) {
            gotoSubmitProfile()
            return@launch
        }

        // With a pending group, the age from the profile's date of birth decides through
        // CreateGroupFlow.testAllowed whether the group is created. The create callback receives
        // the new group id, which is put into the result.
        if (group != null) {
            val age = DateUtils.calcAge(profile?.privacy?.dateOfBirth)
            if (CreateGroupFlow.testAllowed(age)) {
                setInModalProgress(true)
                CreateGroupFlow.createGroup(requireContext(), group!!) {
                    setInModalProgress(false)
                    setResult(hasGroup = true, createdNewGroupId = it)
                    finishActivity()
                }
            } else {
                setResult(notAllowToCreateGroup = true)
                finishActivity()
            }
        } else {
            setInModalProgress(true)
            // Any failure of the group check counts as having no groups, so onboarding still
            // finishes with a result.
            val hasGroups = try {
                val hasGroups = groupApi.checkHasGroups()
                hasGroups.profileHasGroups
            } catch (e:Throwable) {
                // if error, assume there are no groups
                false
            }

            setInModalProgress(false)
            setResult(hasGroup = hasGroups)
            finishActivity()
        }
    }

    private fun isRegisterWithPhone() = destType == DestType.PHONE_NUMBER

    /**
     * CREATE_ACCOUNT and JOIN_GROUP open the name step, while CREATE_GROUP opens the photo step
     * with the request's first and last names passed on. The entrance and any group are copied
     * onto the intent for the next activity.
     */
    internal fun gotoSubmitProfile() {
        val intent = when (entrance) {
            OnBoardingEntrance.CREATE_ACCOUNT, OnBoardingEntrance.JOIN_GROUP -> {
                Intent(requireContext(), SubmitProfileFlowNameActivity::class.java)
            }
            OnBoardingEntrance.CREATE_GROUP -> {
                SubmitProfileFlowPhotoActivity.createIntent(
                        requireContext(), request.firstName, request.lastName)
            }
        }
        OnboardingFlow.setEntrance(intent, entrance)
        group?.let {
            OnboardingFlow.setGroup(intent, it)
        }
        ActivityAnimation.startFlowActivity(requireActivity(), submitProfileLauncher, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        OnboardingFlow.getEntrance(arguments)?.let { entrance = it }
        group = OnboardingFlow.getGroup(arguments)
        // On RESULT_OK the profile activity's data becomes the host activity's result and the
        // activity finishes; any other result leaves the user on this screen.
        submitProfileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                activity?.setResult(Activity.RESULT_OK, it.data)
                finishActivity()
            }
        }
        // A successful second factor continues as an existing account. Otherwise the editor is
        // cleared, which through the TextWatcher disables the validate button.
        twoFactorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                onValidateCodeSuccess(false)
            } else {
                binding.validateCodeEditor.codeEditor.setText("")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSupportActionBar(true)
        // Without a request argument the fragment pops itself and returns before any view setup.
        request = arguments?.getSerializable(EXTRA_REQUEST) as? RegisterRequest ?: let {
            parentFragmentManager.popBackStack()
            return
        }
        smsAuth = arguments?.getSerializable(EXTRA_SMS_AUTH) as? SmsAuth
        dest = (if (request.phone.isNullOrEmpty()) {
            request.email
        } else {
            request.phone
        }) ?: ""
        // Only a dest that passes the global phone check gets separator formatting and phone
        // wording. Anything else is shown raw and handled as an email, even if it came from
        // request.phone.
        destType = if (PhoneUtils.isGlobalPhoneNumber(dest)) {
            DestType.PHONE_NUMBER
        } else {
            DestType.EMAIL
        }

        binding.dest.text = if (isRegisterWithPhone()) {
            PhoneUtils.formatPhoneNumberWithSeparator(dest)
        } else {
            dest
        }

        // Each edit re-runs updateViewStatus, so the validate button is enabled only while the
        // editor holds text.
        binding.validateCodeEditor.codeEditor.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateViewStatus()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.validateCodeEditor.codeEditor.requestFocus()

        binding.buttonValidate.setOnClickListener {
            eValidateCode()
        }

        binding.validateCodeNote.apply {
            resendNote.text = TextHelper.getText(requireContext(), R.string.register_validate_note)
            supportNote.text = TextHelper.getText(requireContext(), R.string.register_validate_contact_support_note)
            useEmailInstead.text = TextHelper.getText(requireContext(), R.string.register_validate_continue_with_email_note)
        }

        // noteState is a field of the fragment, so a view rebuilt from the back stack keeps its
        // note state; the countdown restarts only in RESEND_PENDING.
        if (noteState == NoteState.RESEND_PENDING) {
            scheduleResendCountDown()
        }

        // on boarding analytics
        BellenorAnalytics.getInstance().showEnterVerificationCode(entrance, isRegisterWithPhone())
    }

    /**
     * Cancels any earlier job so only one countdown runs; the job belongs to the view lifecycle
     * and stops when the view is destroyed. The timing is a 15 s wait followed by 40 one-second
     * ticks, showing "(40)" down to "(1)", so the resend becomes ready about 55 s after
     * scheduling.
     */
    private fun scheduleResendCountDown() {
        countdownJob?.cancel()
        countdownJob = null
        countdownJob = viewLifecycleOwner.lifecycleScope.launch {
            // Apply cool down time
            delay(15000L)
            resendCounter = 40
            while (resendCounter >= 1) {
                binding.validateCodeNote.initialNote.text = getString(R.string.register_validate_note_2) + "(" + resendCounter + ")"
                resendCounter--
                delay(1000)
            }
            binding.validateCodeNote.initialNote.setText(R.string.register_validate_note_2)

            // A phone number always becomes RESEND_READY. For an email, the first finished
            // countdown makes resendTimes 1, giving RESEND_READY, and the second makes it 2,
            // giving SUPPORT_READY.
            noteState = if (isRegisterWithPhone()) {
                NoteState.RESEND_READY
            } else {
                resendTimes++
                if (resendTimes >= 2) {
                    NoteState.SUPPORT_READY
                } else {
                    NoteState.RESEND_READY
                }
            }
            updateViewStatus()
        }
    }

    /**
     * Called from the text watcher, the countdown and both resend handlers. It is the only place
     * that sets note visibility and swaps the note root's click listener.
     */
    private fun updateViewStatus() {
        binding.buttonValidate.isEnabled = !binding.validateCodeEditor.codeEditor.text.isNullOrEmpty()
        when (noteState) {
            NoteState.TOO_MANY_REQUESTS -> {
                binding.validateCodeNote.apply {
                    initialNote.visibility = View.GONE
                    resendNote.visibility = View.GONE
                    supportNote.visibility = View.GONE
                    useEmailInstead.visibility = View.GONE
                }
            }
            NoteState.USE_EMAIL_READY -> {
                binding.validateCodeNote.apply {
                    initialNote.visibility = View.GONE
                    resendNote.visibility = View.GONE
                    supportNote.visibility = View.GONE
                    useEmailInstead.visibility = View.VISIBLE
                    root.setOnClickListener(useEmailNoteClickListener)
                }
            }
            NoteState.SUPPORT_READY -> {
                binding.validateCodeNote.apply {
                    initialNote.visibility = View.GONE
                    resendNote.visibility = View.GONE
                    supportNote.visibility = View.VISIBLE
                    useEmailInstead.visibility = View.GONE
                    root.setOnClickListener(supportNoteClickListener)
                }
            }
            else -> {
                binding.validateCodeNote.apply {
                    initialNote.visibility = View.VISIBLE
                    supportNote.visibility = View.GONE
                    useEmailInstead.visibility = View.GONE
                    // All three PENDING states land here, so none of them responds to taps.
                    if (noteState == NoteState.RESEND_READY) {
                        resendNote.visibility = View.VISIBLE
                        root.setOnClickListener(resendNoteClickListener)
                    } else {
                        resendNote.visibility = View.GONE
                        root.setOnClickListener(null)
                    }
                }
            }
        }
    }

    private fun showWrongCodeWarning() {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.alert_wrong_verification_code_title)
            if (isRegisterWithPhone()) {
                setMessage(R.string.alert_wrong_verification_code_SMS_description)
            } else {
                setMessage(R.string.alert_wrong_verification_code_email_description)
            }
            setPositiveButton(R.string.general_ok, null)
        }.show()
    }

    private fun showInvalidPromptTokenError(finish: Boolean) {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.tfa_invalid_prompt_token_title)
            setMessage(R.string.tfa_invalid_prompt_token_description)
            setPositiveButton(R.string.general_ok) { dialog, _ ->
                dialog.dismiss()
                if (finish) {
                    parentFragmentManager.popBackStack()
                }
            }
        }.show()
    }

    /**
     * An empty code does nothing. A new account goes to profile entry; an existing account with a
     * non-empty token in result.smsAuth needs two-factor verification; any other existing account
     * is finished directly.
     */
    private fun eValidateCode() {
        val code = binding.validateCodeEditor.codeEditor.text.toString()
        if (code.isEmpty()) {
            return
        }
        UiHelper.hideKeyboard(view)

        withModalProgress {
            accountApi.verifyProfileRegistrationStep1(request.phone, request.email, smsAuth?.token, code)
        }.onSuccess { result ->
            if (result.isNewAccount) {
                onValidateCodeSuccess(true)
            } else if (result.smsAuth?.token?.isNotEmpty() == true) {
                // 2FA required
                onTwoFactorAuthRequired(result.smsAuth!!, code)
            } else {
                onValidateCodeSuccess(false)
            }
        }.onFailure { e ->
            // Clear the entered code on failure
            binding.validateCodeEditor.codeEditor.setText("")
            // An "invalidPromptToken" error shows a dialog whose OK pops this fragment. Otherwise
            // 401, 403 and 404 count as a wrong code, and other codes show a toast.
            BellenorError.from(e).also { error ->
                if (error.internalErrorKey == "invalidPromptToken") {
                    showInvalidPromptTokenError(true)
                } else {
                    when (error.code) {
                        404, 403, 401 -> {
                            showWrongCodeWarning()
                        }
                        else -> {
                            ToastHelper.toastError(error)
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests a new code by calling registerProfile again with the whole stored request. The
     * returned token replaces smsAuth and is sent with the next verification.
     */
    private fun resendCode() {
        if (resendDisabled) {
            return
        }
        binding.validateCodeEditor.codeEditor.setText("")
        resendDisabled = true

        withModalProgress {
            accountApi.registerProfile(request.firstName, request.lastName, request.email, request.phone,
                        request.password, request.intMarketing, request.extMarketing)
        }.onSuccess { token ->
            resendDisabled = false
            // After a successful resend, a phone number moves to USE_EMAIL_READY, offering email
            // instead of another resend. An email goes back to RESEND_PENDING and restarts the
            // countdown.
            smsAuth = token
            ToastHelper.toastCheckmark()
            noteState = if (isRegisterWithPhone()) {
                NoteState.USE_EMAIL_READY
            } else {
                NoteState.RESEND_PENDING
            }

            updateViewStatus()
            if (noteState == NoteState.RESEND_PENDING) {
                scheduleResendCountDown()
            }
        }.onFailure { e ->
            resendDisabled = false
            (e as? BellenorException)?.bellenorError?.let { error ->
                onResendCodeFailed(error)
                // Only a 429 hides every note for good. Any other BellenorError lets the user try
                // resending again. A failure that is not a BellenorException leaves noteState as it
                // was.
                noteState = if (error.code == 429) {
                    NoteState.TOO_MANY_REQUESTS
                } else {
                    NoteState.RESEND_READY
                }
            }
            updateViewStatus()
        }

        // Phone maps to USE_EMAIL_PENDING and email to SUPPORT_PENDING. Both are drawn like
        // RESEND_PENDING: the initial note is shown and the root does nothing on tap.
        noteState = if (isRegisterWithPhone()) {
            NoteState.USE_EMAIL_PENDING
        } else {
            NoteState.SUPPORT_PENDING
        }
        updateViewStatus()
    }

    /**
     * Always reports RESULT_OK with the entrance, and adds only the extras whose arguments are
     * non-null. Callers finish the activity themselves afterwards.
     */
    internal fun setResult(hasGroup: Boolean? = null, createdNewGroupId: String? = null, notAllowToCreateGroup: Boolean? = null) {
        val data = Intent()
        OnboardingFlow.setEntrance(data, entrance)
        hasGroup?.let {
            data.putExtra("onboarding_has_group", it)
        }
        createdNewGroupId?.let {
            data.putExtra("onboarding_new_group_gid", it)
        }
        notAllowToCreateGroup?.let {
            data.putExtra("onboarding_not_allow_to_create_group", it)
        }
        activity?.setResult(Activity.RESULT_OK, data)
    }

    fun setContinueWithEmailCallback(callback: ContinueWithEmailCallback) {
        continueWithEmailCallback = callback
    }
}
