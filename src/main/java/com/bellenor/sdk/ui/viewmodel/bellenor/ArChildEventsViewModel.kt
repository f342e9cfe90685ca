/*
 * Exposes three read-only StateFlows for one bellenorId (a list of child events and two maps from
 * string keys to string sets), each built from a use case flow with stateIn in viewModelScope,
 * plus a refresh action. Each flow collects upstream only while it has subscribers and starts as
 * empty until the first upstream value arrives. refresh runs the refresh use case through
 * launchCatching.
 */
package com.bellenor.sdk.ui.viewmodel.bellenor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview
import com.bellenor.sdk.domain.usecase.bellenor.ObserveArChildEventsUseCase
import com.bellenor.sdk.domain.usecase.bellenor.ObserveBellenorChildHostSelectionUseCase
import com.bellenor.sdk.domain.usecase.bellenor.ObserveBellenorChildRecipientSelectionUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RefreshArChildEventsUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class ArChildEventsViewModel(
    private val bellenorId: String
) : ViewModel() {

    /**
     * Because of by lazy, the use case is invoked and the StateFlow built on first access only;
     * later reads return that same StateFlow.
     */
    val childEvents: StateFlow<List<BellenorOverview>> by lazy {
        ObserveArChildEventsUseCase(bellenorId)()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = emptyList()
            )
    }

    /**
     * Until the first upstream emission, the UI sees an empty map, not a missing value.
     */
    val childRecipientSelection: StateFlow<Map<String, Set<String>>> by lazy {
        ObserveBellenorChildRecipientSelectionUseCase(bellenorId)()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = emptyMap()
            )
    }

    val childHostSelection: StateFlow<Map<String, Set<String>>> by lazy {
        ObserveBellenorChildHostSelectionUseCase(bellenorId)()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = emptyMap()
            )
    }

    /**
     * Each call builds a new RefreshArChildEventsUseCase, and the CoroutineResult returned comes
     * from launchCatching.
     */
    fun refresh(): CoroutineResult<Unit> = launchCatching {
        RefreshArChildEventsUseCase(bellenorId).invoke()
    }
}
