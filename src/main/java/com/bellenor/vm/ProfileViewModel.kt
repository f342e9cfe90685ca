/*
 * Exposes a profile, observed by its gid through ObserveProfileUseCase, as StateFlows of
 * DataState. getProfileFlow maps non-null profiles to the legacy Profile, while getProfileFlow2
 * passes SDK profiles through unchanged. Each flow is built once per gid and shared in
 * viewModelScope while it has subscribers. observeProfile collects the legacy flow only while the
 * owner is at least STARTED.
 */
package com.bellenor.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope

import com.bellenor.model.entities.Profile
import com.bellenor.sdk.domain.model.profile.Profile as SdkProfile
import com.bellenor.sdk.domain.usecase.profile.ObserveProfileUseCase
import com.bellenor.sdk.mapper.toLegacy
import com.bellenor.sdk.util.DataState

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ProfileViewModel : ViewModel() {

    /**
     * Holds one shared flow per gid, so repeated calls reuse a single upstream collection; entries
     * stay for the ViewModel's lifetime.
     */
    private val flowMap = hashMapOf<String, StateFlow<DataState<Profile>>>()

    @Deprecated("Use getProfileFlow2 instead")
    fun getProfileFlow(profileGid: String): StateFlow<DataState<Profile>> = flowMap.getOrPut(profileGid) {
        val useCase = ObserveProfileUseCase(profileGid)
        // Null emissions are dropped, so this flow keeps its initial state until a non-null
        // profile arrives.
        useCase().filterNotNull().map { profile ->
            DataState.update(profile.toLegacy())
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = DataState.initial(null)
        )
    }

    private val flowMap2 = hashMapOf<String, StateFlow<DataState<SdkProfile?>>>()

    fun getProfileFlow2(profileGid: String): StateFlow<DataState<SdkProfile?>> = flowMap2.getOrPut(profileGid) {
        val useCase = ObserveProfileUseCase(profileGid)
        // Null profiles are kept and wrapped here, so subscribers can observe a missing profile.
        useCase().map { profile ->
            DataState.update(profile)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = DataState.initial(null)
        )
    }

    fun observeProfile(lifecycleOwner: LifecycleOwner, profileGid: String, onChanged: (Profile) -> Unit) {
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops when the owner falls below STARTED and restarts from the cached
            // flow on return.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getProfileFlow(profileGid).collectLatest { state ->
                    if (state.isNotInitial()) {
                        onChanged(state.get())
                    }
                }
            }
        }
    }
}
