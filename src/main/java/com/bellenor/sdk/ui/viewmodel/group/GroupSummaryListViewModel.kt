/*
 * Maps the group-summary-with-favorites use case stream to list content through
 * filterAndGroupingGroups, shares it as a StateFlow held in viewModelScope, and passes each value
 * to a plain Observer while a lifecycle owner is at least STARTED.
 */
package com.bellenor.sdk.ui.viewmodel.group

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.usecase.group.ObserveGroupSummaryWithFavoritesUseCase
import com.bellenor.sdk.ui.model.UiGroupSummaryListContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class GroupSummaryListViewModel : BaseGroupListViewModel() {

    /**
     * The use case is invoked only on first access, which happens when listContent is first read.
     */
    private val listContentFlow: Flow<UiGroupSummaryListContent> by lazy {
        ObserveGroupSummaryWithFavoritesUseCase().invoke().map {
            val (groups, mainGroups) = filterAndGroupingGroups(it)
            UiGroupSummaryListContent(groups, mainGroups)
        }
    }

    /**
     * Holds null until the first mapped value arrives; WhileSubscribed stops the upstream when the
     * last collector leaves and restarts it on the next, keeping the last value.
     */
    val listContent: StateFlow<UiGroupSummaryListContent?> by lazy {
        listContentFlow.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )
    }

    fun observeListContent(lifecycleOwner: LifecycleOwner, observer: Observer<UiGroupSummaryListContent?>) {
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and relaunched on return, so the observer
            // receives the current value again, which may be null.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                listContent.collectLatest {
                    observer.onChanged(it)
                }
            }
        }
    }
}
