package com.bellenor.vm

import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.persist.UserBehaviorPreferences
import com.bellenor.model.pojo.ProfileRequest
import com.bellenor.sdk.domain.featuretoggle.FeatureToggles
import com.bellenor.sdk.domain.model.auth.RegistrationRequest
import com.bellenor.sdk.domain.model.auth.RegistrationResponse
import com.bellenor.sdk.domain.model.auth.RegistrationResult
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.domain.model.auth.toToken
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.usecase.auth.RequestRegistrationUseCase
import com.bellenor.sdk.domain.usecase.auth.VerifyRegistrationUseCase
import com.bellenor.sdk.domain.usecase.group.CreateGroupUseCase
import com.bellenor.sdk.domain.usecase.profile.RefreshProfileGroupCountsUseCase
import com.bellenor.sdk.domain.usecase.profile.SubmitMyProfileUseCase
import com.bellenor.sdk.domain.usecase.usertodo.SetInitialGroupTodoUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.view.activities.flows.CreateGroupFlow
import com.bellenor.vm.validate.BaseValidateCodeViewModel

import kotlinx.coroutines.launch

/**
 * A view model to manage the user onboarding flow: registration and code verification,
 * submitting personal info and creating a group.
 */
class OnboardingViewModel : BaseValidateCodeViewModel<RegistrationResult?>() {

    /**
     * Built on first access with all five constructor arguments null, and the same instance is
     * returned on every later access.
     */
    val profileRequest: ProfileRequest by lazy { newEmptyProfileRequest() }

    /**
     * Input for createGroup; if it is still null when createGroup runs, the call fails with a
     * RuntimeException inside launchCatching.
     */
    var pendingCreatedGroup: NewGroup? = null
    /**
     * Read by sendCode with a non-null assertion, so it has to be assigned before any resend, or
     * that call fails with a NullPointerException.
     */
    var registrationRequest: RegistrationRequest? = null
    var registrationResponse: RegistrationResponse? = null

    fun checkHasGroup(startStopCallback: StartStopCallback? = null): CoroutineResult<Boolean> {
        return launchCatching(startStopCallback) {
            RefreshProfileGroupCountsUseCase()()
                .hasGroups
        }
    }

    /**
     * Create a event / club from [pendingCreatedGroup], with [StartStopCallback] caller defined
     */
    fun createGroup(
        entrance: CreateGroupFlow.Entrance?,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Group> {
        return launchCatching(startStopCallback) {
            // Copied into a local because Kotlin cannot smart-cast a mutable property, and this
            // also keeps the check and the use on the same value.
            val data = pendingCreatedGroup
            val group = if (data == null) {
                throw RuntimeException("Group data is not set")
            } else {
                // A null entrance passes a null event name to the use case.
                CreateGroupUseCase(data, entrance?.eventName)()
            }

            // The flag is true only for the ONBOARDING entrance, so a null entrance gives false.
            // Analytics is reached only after creation returns, because a throw skips it.
            val eventAcceptAdmin = entrance == CreateGroupFlow.Entrance.ONBOARDING
            BellenorAnalytics.getInstance().createdGroup(eventAcceptAdmin)

            group
        }
    }

    /**
     * Clear the group todo guide feedback in [UserBehaviorPreferences] and, if group activation
     * is enabled, set up the initial group todo
     */
    fun rememberGroup(groupId: String?, isClub: Boolean) {
        // Cleared whether or not the feature toggle is on.
        UserBehaviorPreferences.groupTodoGuideFeedback = ""
        if (FeatureToggles.isGroupActivationEnabled) {
            // Runs without a callback or result, and is cancelled with viewModelScope when the
            // view model is cleared.
            viewModelScope.launch {
                SetInitialGroupTodoUseCase(groupId, isClub)()
            }
        }
    }

    /**
     * Request registration with [request]
     */
    fun requestRegistration(
        request: RegistrationRequest,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<RegistrationResponse> {
        return launchCatching(startStopCallback) {
            RequestRegistrationUseCase(request)()
        }
    }

    /**
     * Repeat [RequestRegistrationUseCase] with the stored [registrationRequest]
     */
    override fun sendCode(
        identifier: UserIdentifier,
        authToken: String?,
        startStopCallback: StartStopCallback?
    ): CoroutineResult<String?> {
        return launchCatching(startStopCallback) {
            // The identifier and authToken arguments are ignored; the resend always reuses the
            // stored registrationRequest.
            val useCase = RequestRegistrationUseCase(registrationRequest!!)
            // Yields the verification token's value, or null when the response carries no token.
            useCase()
                .verificationToken
                ?.value
        }
    }

    /**
     * Update the personal info to populate with first name [firstName], last name [lastName], [avatarUri], date of birth [dateOfBirth] and timezone id [timezone]
     */
    fun submitProfile(
        firstName: String,
        lastName: String,
        avatarUri: Uri?,
        timezone: String?,
        dateOfBirth: Long,
        startStopCallback: StartStopCallback? = null
    ) : CoroutineResult<Unit> {
        return launchCatching(startStopCallback) {
            // Despite its name, this holds the formatted date string that is passed as the date of
            // birth argument below.
            val formatter = DatetimeFormatter.getDefault()
                .formatStandardDate(dateOfBirth)
            SubmitMyProfileUseCase(firstName, lastName, timezone, formatter, avatarUri)()
        }
    }

    /**
     * Request verifying registration with code [code] for [identifier]
     */
    override fun verifyCode(
        identifier: UserIdentifier,
        code: String,
        authToken: String?,
        startStopCallback: StartStopCallback?
    ): CoroutineResult<RegistrationResult?> {
        return launchCatching(startStopCallback) {
            // A null authToken is passed as null; otherwise it is converted with toToken.
            VerifyRegistrationUseCase(identifier, false, authToken?.toToken(), code)()
        }
    }
}

/**
 * Five null fields, used only by the lazy profileRequest.
 */
private fun newEmptyProfileRequest() = ProfileRequest(null, null, null, null, null)
