/*
 * Serves home sections per country code as cached StateFlows and refreshes them. getSections
 * stores one flow per code, shared in viewModelScope while subscribed and starting as an empty
 * list. refreshSections runs the refresh use case through launchCatching with a value chosen from
 * a refresh count kept per ViewModel.
 */
package com.bellenor.sdk.ui.viewmodel.fundraising

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection
import com.bellenor.sdk.domain.usecase.fundraising.ObserveFrcHomeSectionsUseCase
import com.bellenor.sdk.domain.usecase.fundraising.RefreshFrcHomeSectionsUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class FrcHomeSectionsViewModel : ViewModel() {

    /**
     * Counts completed refreshes across all country codes, so after a first refresh for one
     * country, the first refresh for another country passes 3,600,000 rather than 0.
     */
    private var refreshTimes = 0

    private val sectionsFlowMap = HashMap<String, StateFlow<List<FrcHomeSection>>>()

    fun getSections(countryCode: String): Flow<List<FrcHomeSection>> {
        return sectionsFlowMap[countryCode] ?: ObserveFrcHomeSectionsUseCase(countryCode).invoke()
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                emptyList()
            ).also {
                sectionsFlowMap[countryCode] = it
            }
    }

    fun refreshSections(
        countryCode: String,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> {
        return launchCatching(startStopCallback) {
            // The first refresh passes 0, later ones pass one hour
            RefreshFrcHomeSectionsUseCase(
                countryCode,
                if (refreshTimes > 0) 60 * 60 * 1000L else 0L
            ).invoke()
            // Incremented only after invoke returns; if invoke throws, the count is unchanged and
            // the next call passes 0L again.
            refreshTimes++
        }
    }
}
