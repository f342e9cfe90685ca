/*
 * Exposes a home group tab's profile group counts, pending invites and signup count as StateFlows
 * built from the observe use cases, and lets a view subscribe to each through a lifecycle owner.
 * Each flow is created lazily, so its use case runs only on first access, usually through the
 * matching observe method. Sharing stops as soon as the last subscriber leaves and restarts on the
 * next one.
 */
package com.bellenor.sdk.ui.viewmodel.group

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bellenor.sdk.domain.model.group.GroupInvite
import com.bellenor.sdk.domain.model.profile.ProfileGroupCounts
import com.bellenor.sdk.domain.usecase.group.ObserveGroupInvitesUseCase
import com.bellenor.sdk.domain.usecase.group.ObserveGroupSignupsUseCase
import com.bellenor.sdk.domain.usecase.profile.ObserveProfileGroupCountsUseCase
import com.bellenor.sdk.util.DataState
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.sdk.util.observeLatestOnStarted

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class HomeGroupTabViewModel: ViewModel() {
    /**
     * A null emission maps to the same initial(null) state as the starting value, so "no counts"
     * looks like "not loaded yet".
     */
    val profileGroupCounts: StateFlow<DataState<ProfileGroupCounts>> by lazy {
        ObserveProfileGroupCountsUseCase().invoke()
            .map<ProfileGroupCounts?, DataState<ProfileGroupCounts>> { if (it == null) DataState.initial(null) else DataState.update(it) }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(0L),
                DataState.initial(null),
            )
    }
    /**
     * Starts as an empty list, which cannot be told apart from having no invites.
     */
    val invites: StateFlow<List<GroupInvite>> by lazy {
        ObserveGroupInvitesUseCase().invoke()
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(0L),
                emptyList(),
            )
    }
    /**
     * Emits only the list size; 0 is shown both before loading and when there are no signups.
     */
    val signupsCount: StateFlow<Int> by lazy {
        ObserveGroupSignupsUseCase().invoke()
            .map { signups -> signups.size }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(0L),
                0,
            )
    }

    fun observeInvites(lifecycleOwner: LifecycleOwner, observer: Observer<List<GroupInvite>>) {
        invites.observeLatestOnStarted(lifecycleOwner, observer)
    }

    /**
     * Uses the DataState-aware helper, unlike the other two observe methods.
     */
    fun observeProfileGroupCounts(lifecycleOwner: LifecycleOwner, observer: Observer<ProfileGroupCounts>) {
        profileGroupCounts.observeDataStateOnStarted(lifecycleOwner, observer)
    }

    fun observeSignupsCount(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
        signupsCount.observeLatestOnStarted(lifecycleOwner, observer)
    }
}
