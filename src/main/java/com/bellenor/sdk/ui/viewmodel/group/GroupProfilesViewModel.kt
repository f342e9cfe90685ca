/*
 * Publishes a map of profile contexts for one group and a chosen set of profile ids. Assigning
 * groupId or profileIds cancels the current collection and, when both are non-empty, starts a new
 * one in viewModelScope that copies each non-null emission of the use case into profilesFlow.
 * observeProfiles hands each value to an Observer, beginning with the current one.
 */
package com.bellenor.sdk.ui.viewmodel.group

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.usecase.group.ObserveGroupProfilesUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Observes [ProfileContext] items for a group and a dynamic set of profile ids.
 * Observation starts once both [groupId] and [profileIds] are non-empty.
 */
class GroupProfilesViewModel : ViewModel() {
    private val profilesFlow = MutableStateFlow<Map<String, ProfileContext>>(emptyMap())

    val profiles: StateFlow<Map<String, ProfileContext>> = profilesFlow

    var groupId: String = ""
        set(value) {
            // Re-assigning the same group id is skipped, whereas assigning profileIds always
            // restarts observation, even with an equal set.
            if (field == value) return
            field = value
            resetObserver(value, profileIds)
        }

    var profileIds: Set<String> = emptySet()
        set(value) {
            field = value
            resetObserver(groupId, value)
        }

    private var observerJob: Job? = null

    private fun resetObserver(
        groupId: String,
        profileIds: Set<String>,
    ) {
        // Cancelling before launching keeps a single collection writing profilesFlow, so a stale
        // group cannot overwrite newer results.
        observerJob?.cancel()
        observerJob = null
        // An empty group id or id set clears published profiles instead of observing.
        if (groupId.isEmpty() || profileIds.isEmpty()) {
            profilesFlow.value = emptyMap()
            return
        }
        observerJob = viewModelScope.launch {
            ObserveGroupProfilesUseCase(groupId, profileIds).invoke().filterNotNull().collectLatest { profiles ->
                profilesFlow.value = profiles
            }
        }
    }

    fun observeProfiles(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<Map<String, ProfileContext>>,
    ) {
        // Runs until the lifecycle owner is destroyed, and each call adds another collector.
        lifecycleOwner.lifecycleScope.launch {
            profilesFlow.collectLatest { profiles ->
                observer.onChanged(profiles)
            }
        }
    }
}
