/*
 * Shared base for onboarding screens that all use one activity-scoped OnboardingViewModel. The
 * setup order matters: onCreate tells OnboardingFlow whether to block the back button, and
 * onViewCreated then sets up the action bar and toolbar title from the same backEnable value.
 * Screens store profile fields in viewModel.profileRequest through the cache and getCached pairs,
 * so later screens can read what earlier ones entered. finishWithResult ends the flow by sending
 * the host activity a result bundle made from its launch intent extras, any outcome flags and the
 * registration identifier.
 */
package com.bellenor.view.fragments.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import com.bellenor.model.OnBoardingEntrance
import com.bellenor.view.activities.flows.OnboardingFlow
import com.bellenor.view.fragments.ToolbarFragment

abstract class BaseOnboardingFragment(@LayoutRes fragmentLayId: Int) :
    ToolbarFragment(fragmentLayId, true, true) {

    @get:StringRes
    abstract val toolbarTitle: Int?
    protected open val backEnable: Boolean
        get() = true

    /**
     * activityViewModels gives one instance per host activity, so every onboarding fragment in
     * that activity reads and writes the same profileRequest and registrationResponse.
     */
    protected val viewModel: OnboardingViewModel by activityViewModels()

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Blocking is the inverse of backEnable, so a subclass that overrides backEnable to false
        // has back presses intercepted for this fragment.
        OnboardingFlow.setInterruptBackPress(this, !backEnable)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSupportActionBar(backEnable)
        // A null toolbarTitle keeps whatever title the toolbar already shows.
        toolbarTitle?.let { setTitle(it) }
    }

    protected fun finishWithResult(
        hasGroup: Boolean? = null,
        newGroupId: String? = null,
        notAllowToCreateGroup: Boolean? = null,
        code: Int? = null
    ) {
        // With no code the result is RESULT_OK; callers pass a code only to report a different
        // outcome.
        val resultCode = code ?: Activity.RESULT_OK
        val resultData = buildOnboardingResult(
            hasGroup,
            newGroupId,
            notAllowToCreateGroup
        )
        // If the fragment is detached, the safe call skips setResult, but finishActivity still
        // runs.
        activity?.setResult(resultCode, Intent().putExtras(resultData))
        finishActivity()
    }

    protected val entrance: OnBoardingEntrance?
        get() = OnboardingFlow.getEntrance(activity?.intent)
    protected val isEmailAsPrimary: Boolean
        get() = OnboardingFlow.isEmailAsPrimary(activity?.intent)

    // Starts from the hosting activity's intent extras and adds the onboarding outcome.
    private fun buildOnboardingResult(
        hasGroup: Boolean? = null,
        newGroupId: String? = null,
        notAllowToCreateGroup: Boolean? = null
    ): Bundle {
        val resultBundle = activity?.intent?.extras ?: Bundle()
        // Each outcome key is written only when its argument is non-null, so an omitted argument
        // leaves any same-named launch extra in place.
        hasGroup?.let { resultBundle.putBoolean("onboarding_has_group", it) }
        newGroupId?.let { resultBundle.putString("onboarding_new_group_gid", it) }
        notAllowToCreateGroup?.let {
            resultBundle.putBoolean("onboarding_not_allow_to_create_group", it)
        }

        // The identifier is added only when both the registration response and its identifier
        // exist, for example after a successful registration on an earlier screen.
        viewModel.registrationResponse?.let { response ->
            response.identifier?.let { profileId ->
                resultBundle.putParcelable("identifier", profileId)
            }
        }
        return resultBundle
    }

    protected fun cacheFirstName(firstName: String?) {
        // The cache setters only change the shared request object; nothing is sent here.
        viewModel.profileRequest.firstName = firstName
    }

    protected fun cacheLastName(lastName: String?) {
        viewModel.profileRequest.lastName = lastName
    }

    protected fun cacheBirthDate(birthDate: Long?) {
        viewModel.profileRequest.dateOfBirth = birthDate
    }

    protected fun cachePhotoUrl(photoUrl: String?) {
        viewModel.profileRequest.avatarUri = photoUrl
    }

    protected fun cachedTimeZone(timeZoneId: String?) {
        viewModel.profileRequest.timezone = timeZoneId
    }

    protected fun getCachedFirstName(): String? = viewModel.profileRequest.firstName

    protected fun getCachedLastName(): String? = viewModel.profileRequest.lastName

    // Long.MIN_VALUE is treated as no date.
    protected fun getCachedBirthDate(): Long? =
        viewModel.profileRequest.dateOfBirth?.takeIf { it > Long.MIN_VALUE }

    protected fun getCachedPhotoUrl(): String? =
        viewModel.profileRequest.avatarUri

    protected fun getCachedTimeZone(): String? =
        viewModel.profileRequest.timezone

}
