/*
 * Exposes coaches' corner data to the UI as StateFlows, each built lazily on first access from a
 * use case flow and shared in viewModelScope while it has collectors. Each flow starts from an
 * empty value, so collectors see an empty list or map until the use case emits. refresh() only
 * launches the refresh use case and returns nothing about its outcome.
 */
package com.bellenor.sdk.ui.viewmodel.coachescorner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.coachescorner.CcCorner
import com.bellenor.sdk.domain.usecase.coachescorner.AllDefaultImageIndexesUseCase
import com.bellenor.sdk.domain.usecase.coachescorner.ObserveCcCornersUseCase
import com.bellenor.sdk.domain.usecase.coachescorner.RefreshCcCornersUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CoachesCornersViewModel : ViewModel() {

    /**
     * WhileSubscribed with no timeout stops the upstream as soon as the last collector leaves and
     * restarts it on the next subscription.
     */
    val corners: StateFlow<List<CcCorner>> by lazy {
        ObserveCcCornersUseCase()()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    }

    val defaultImageIndexes: StateFlow<Map<String, Int>> by lazy {
        AllDefaultImageIndexesUseCase()()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyMap())
    }

    // Corners that have at least one of my groups with a pending application
    val hasPendingApplicationCorners: StateFlow<List<CcCorner>> by lazy {
        // Builds a separate upstream from a new use case instance instead of deriving from
        // corners, then filters each emitted list.
        ObserveCcCornersUseCase()()
            .map { list -> list.filter { corner -> corner.myGroups.any { it.hasPendingApplication() } } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    }

    fun refresh() {
        viewModelScope.launch { RefreshCcCornersUseCase()() }
    }
}
