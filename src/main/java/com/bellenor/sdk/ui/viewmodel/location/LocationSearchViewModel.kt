/*
 * Keeps the state for a place search: search starts one job that loads saved-place history and,
 * for a non-empty keyword, remote places into two state flows. lookupPlace and savePlace each run
 * a single use case through launchCatching and return its CoroutineResult. Each new search cancels
 * the last one, so older results cannot overwrite newer ones. Errors during a search become empty
 * lists.
 */
package com.bellenor.sdk.ui.viewmodel.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.location.Place
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.usecase.location.FindSavedPlaceUseCase
import com.bellenor.sdk.domain.usecase.location.LookupPlaceUseCase
import com.bellenor.sdk.domain.usecase.location.SavePlaceUseCase
import com.bellenor.sdk.domain.usecase.location.SearchPlaceUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class LocationSearchViewModel : ViewModel() {

    /**
     * Holds the running search so the next call can cancel it. It is null before the first search.
     */
    private var searchJob: Job? = null

    private val _history = MutableStateFlow<List<PlaceLocation>>(emptyList())

    private val _places = MutableStateFlow<List<Place>>(emptyList())

    val history: StateFlow<List<PlaceLocation>>
        get() = _history

    val places: StateFlow<List<Place>>
        get() = _places

    fun lookupPlace(
        sessionToken: String,
        placeId: String,
        startStopCallback: StartStopCallback?,
        autoSave: Boolean = true,
    ): CoroutineResult<PlaceLocation?> {
        return launchCatching(startStopCallback) {
            LookupPlaceUseCase(sessionToken, placeId, autoSave)()
        }
    }

    fun savePlace(
        location: PlaceLocation,
        startStopCallback: StartStopCallback?,
    ): CoroutineResult<Unit> {
        return launchCatching(startStopCallback) {
            SavePlaceUseCase(location)()
        }
    }

    fun search(
        sessionToken: String,
        keyword: String,
    ) {
        // Cancelling first means a slower earlier search cannot write its lists after this one.
        searchJob?.cancel()
        val job = viewModelScope.launch {
            // History and remote search run as child coroutines of the same job, so one cancel
            // stops both.
            launch {
                _history.value = try {
                    FindSavedPlaceUseCase(keyword)()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    emptyList()
                }
            }
            // An empty keyword clears places without a remote call, but history is still loaded.
            if (keyword.isEmpty()) {
                _places.value = emptyList()
            } else {
                launch {
                    _places.value = try {
                        SearchPlaceUseCase(sessionToken, keyword)()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        emptyList()
                    }
                }
            }
        }
        searchJob = job
    }
}
