/*
 * Turns the observed group summary stream into favorites and other-groups list content, and shares
 * it as a lifecycle-aware state. Each emission of the lazily built listContentFlow is split by
 * filterAndGroupingGroups. listContent then shares the result in viewModelScope, starting at null.
 * observeListContent collects listContent only while the owner is started and forwards each value
 * to an Observer.
 */
package com.bellenor.sdk.ui.viewmodel.group

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.usecase.group.ObserveGroupSummaryWithFavoritesUseCase
import com.bellenor.sdk.ui.model.UiGroupScopedListContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel that loads the groups and groupings scoped to the current user
 */

class GroupScopedListViewModel : BaseGroupListViewModel() {

    private val listContentFlow: Flow<UiGroupScopedListContent> by lazy {
        ObserveGroupSummaryWithFavoritesUseCase()()
            .map { allGroups ->
                val (groups, mainGroups) = filterAndGroupingGroups(allGroups)
                // The first element of the pair becomes favorites and the second becomes
                // otherGroups.
                UiGroupScopedListContent(
                    favorites = groups,
                    otherGroups = mainGroups
                )
            }
    }

    val listContent: StateFlow<UiGroupScopedListContent?> by lazy {
        // WhileSubscribed() with no arguments stops the upstream as soon as the last collector
        // leaves and restarts it for the next one. The value is null until the first mapped
        // emission, so observers must handle null.
        listContentFlow.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )
    }

    fun observeListContent(lifecycleOwner: LifecycleOwner, observer: Observer<UiGroupScopedListContent?>) {
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the owner falls below STARTED and relaunched when
            // it returns, so the observer is not called while stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                listContent.collectLatest { observer.onChanged(it) }
            }
        }
    }
}
