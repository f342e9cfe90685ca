/*
 * Exposes the user's signups as a shared state and cancels a signup on request. signups starts the
 * observing use case on first access and shares it in viewModelScope. removeGroupSignup runs the
 * cancel use case with the signup's code and id inside launchCatching.
 */
package com.bellenor.sdk.ui.viewmodel.group

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.group.GroupSignup
import com.bellenor.sdk.domain.usecase.group.CancelGroupSignupUseCase
import com.bellenor.sdk.domain.usecase.group.ObserveGroupSignupsUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * ViewModel that exposes the user's group signups and allows cancelling them
 */

class GroupSignupsViewModel : ViewModel() {

    val signups: StateFlow<List<GroupSignup>> by lazy {
        ObserveGroupSignupsUseCase()()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = emptyList()
            )
    }

    fun removeGroupSignup(request: GroupSignup, startStopCallback: StartStopCallback? = null): CoroutineResult<Unit> =
        launchCatching(startStopCallback = startStopCallback) {
            CancelGroupSignupUseCase(request.signupCode, request.id)()
        }
}
