/*
 * Turns typed keywords into the list of time zones to display. Each keyword passes through a 400
 * ms debounce and is paired with a suggestion list built from the default locale. Each pair either
 * shows the suggestions or runs a keyword search. The result is held as a StateFlow in
 * viewModelScope.
 */
package com.bellenor.sdk.ui.viewmodel.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.location.SearchedTimeZone
import com.bellenor.sdk.domain.usecase.location.SearchTimeZoneUseCase
import com.bellenor.sdk.domain.usecase.location.SuggestedTimeZoneUseCase
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class TimeZoneSearchViewModel : ViewModel() {
    val keywordFlow = MutableStateFlow("")

    /**
     * This is a cold flow, so each new collection runs the suggestion use case again; any
     * exception becomes an empty list.
     */
    private val suggestedTimeZones: Flow<List<SearchedTimeZone>> by lazy {
        flow {
            val country: String = Locale.getDefault().country
            val language: String = Locale.getDefault().language
            val data: List<SearchedTimeZone> = runCatching {
                SuggestedTimeZoneUseCase(country, language).invoke()
            }.getOrDefault(emptyList())
            emit(data)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * combine emits nothing until the suggestions arrive, so collectors see the initial empty list
     * until then. WhileSubscribed stops upstream after the last collector leaves, and
     * resubscribing reloads the suggestions.
     */
    val displayedTimeZones: StateFlow<List<SearchedTimeZone>> by lazy {
        keywordFlow
            .debounce(400)
            .combine(suggestedTimeZones) { keyword, suggestedTzList ->
                keyword to suggestedTzList
            }.transformLatest { (keyword, suggestedTzList) ->
                // An empty keyword shows the suggestions; otherwise search, falling back to an empty list on failure
                val tmpFlow: Flow<List<SearchedTimeZone>> = if (keyword.isEmpty()) {
                    flowOf(suggestedTzList)
                } else {
                    flow {
                        val data: List<SearchedTimeZone> =
                            runCatching { SearchTimeZoneUseCase(keyword).invoke() }
                                .getOrDefault(emptyList())
                        emit(data)
                    }
                }
                // transformLatest cancels a running search when a newer pair arrives, so only the
                // latest keyword's results are emitted.
                emitAll(tmpFlow)
            }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    }

    /**
     * Calls made less than 400 ms apart collapse into a single search for the last keyword.
     */
    fun onKeywordChange(keyword: String) {
        keywordFlow.value = keyword
    }
}
