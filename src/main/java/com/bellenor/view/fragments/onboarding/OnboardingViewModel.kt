/*
 * Holds the onboarding registration state, which is the request, the response, a pending group and
 * a profile draft, so that it can be shared and carried through a saved-state Bundle.
 * saveInstanceState and restoreInstanceState must use the same keys. rememberGroup also resets a
 * stored preference and may start the initial group to-do setup.
 */
package com.bellenor.view.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bellenor.model.entities.Group
import com.bellenor.model.persist.UserBehaviorPreferences
import com.bellenor.model.pojo.ProfileRequest
import com.bellenor.sdk.domain.featuretoggle.FeatureToggles
import com.bellenor.sdk.domain.model.auth.RegistrationRequest
import com.bellenor.sdk.domain.model.auth.RegistrationResponse
import com.bellenor.usecase.usertodo.SetInitialGroupTodoUseCase

import kotlinx.coroutines.launch

class OnboardingViewModel : ViewModel() {

    var registrationRequest: RegistrationRequest? = null
    var registrationResponse: RegistrationResponse? = null
    var pendingCreatedGroup: Group? = null
    /**
     * Lazy and val, so restore copies fields into this single instance instead of replacing it.
     */
    val profileRequest by lazy {
        ProfileRequest(null, null, null, null, null)
    }

    /**
     * The preference is reset on every call. The use case only runs when group activation is
     * enabled, and it is launched in viewModelScope, so it is cancelled if the ViewModel is
     * cleared. groupId is passed on even when it is null.
     */
    fun rememberGroup(groupId: String?) {
        UserBehaviorPreferences.groupTodoGuideFeedback = ""
        if (FeatureToggles.isGroupActivationEnabled) {
            viewModelScope.launch {
                SetInitialGroupTodoUseCase(groupId).invoke()
            }
        }
    }

    @Suppress("DEPRECATION")
    fun restoreInstanceState(inState: Bundle) {
        registrationRequest = inState.getParcelable<RegistrationRequest>(REGISTRATION_REQUEST)
        registrationResponse = inState.getParcelable<RegistrationResponse>(REGISTRATION_RESULT)
        pendingCreatedGroup = inState.getSerializable(PENDING_CREATED_GROUP) as? Group
        (inState.getParcelable<Parcelable>(PROFILE_REQUEST) as? ProfileRequest)?.apply {
            profileRequest.firstName = firstName
            profileRequest.lastName = lastName
            profileRequest.avatarUri = avatarUri
            profileRequest.timezone = timezone
            profileRequest.dateOfBirth = dateOfBirth
        }
    }

    /**
     * Null values are not written. The profile is always written, which also forces its lazy
     * creation.
     */
    fun saveInstanceState(outState: Bundle) {
        registrationRequest?.also {
            outState.putParcelable(REGISTRATION_REQUEST, it)
        }
        registrationResponse?.also {
            outState.putParcelable(REGISTRATION_RESULT, it)
        }
        pendingCreatedGroup?.also {
            outState.putSerializable(PENDING_CREATED_GROUP, it)
        }
        outState.putParcelable(PROFILE_REQUEST, profileRequest)
    }

    companion object {
        private const val REGISTRATION_REQUEST = "registration_request"
        private const val REGISTRATION_RESULT = "registration_result"
        private const val PENDING_CREATED_GROUP = "pending_created_group"
        private const val PROFILE_REQUEST = "profile_request"
    }
}
