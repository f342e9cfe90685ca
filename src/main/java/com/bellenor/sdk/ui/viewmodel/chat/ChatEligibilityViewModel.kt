/*
 * Tracks chat age eligibility for the current group and checks single profiles. A lazily built
 * refreshable flow reads groupId whenever it runs, and assigning a new groupId invalidates it;
 * ageEligibility shares it as a StateFlow that observeAgeEligibility forwards to an Observer.
 */
package com.bellenor.sdk.ui.viewmodel.chat

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.chat.ChatAgeEligibility
import com.bellenor.sdk.domain.usecase.chat.CanChatWithUseCase
import com.bellenor.sdk.domain.usecase.chat.ObserveGroupChatEligibilityUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import com.bellenor.sdk.util.coroutine.RefreshableFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ChatEligibilityViewModel : ViewModel() {

    var groupId: String? = null
        set(value) {
            // Assigning the same id again returns early, so it never triggers a needless refresh.
            if (field == value) return
            field = value

            // Only refresh once the flow has actually been created
            if (isAgeEligibilityFlowInitialized) {
                ageEligibilityFlow.invalidate()
            }
        }

    /**
     * Set inside the lazy initializer, so changing groupId first does not force the flow into
     * existence.
     */
    private var isAgeEligibilityFlowInitialized = false
    private val ageEligibilityFlow: RefreshableFlow<ChatAgeEligibility?> by lazy {
        isAgeEligibilityFlowInitialized = true
        ObserveGroupChatEligibilityUseCase(
            {
                // Read on each evaluation; null is passed as an empty string.
                groupId.orEmpty()
            },
            false
        ).invoke()
    }
    val ageEligibility: StateFlow<ChatAgeEligibility?> by lazy {
        ageEligibilityFlow.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 0L),
            initialValue = null
        )
    }

    fun canChatWith(
        profileId: String,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Boolean> = launchCatching(startStopCallback) {
        // With no group set, the result is false and the use case is not called.
        val groupId = this@ChatEligibilityViewModel.groupId ?: return@launchCatching false
        CanChatWithUseCase(groupId, profileId).invoke()
    }

    fun observeAgeEligibility(owner: LifecycleOwner, observer: Observer<ChatAgeEligibility?>) {
        // Collection ends when the owner's lifecycleScope is cancelled.
        owner.lifecycleScope.launch {
            ageEligibility.collectLatest {
                observer.onChanged(it)
            }
        }
    }
}
