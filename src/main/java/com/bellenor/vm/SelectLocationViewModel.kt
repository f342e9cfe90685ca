/*
 * Builds the state for a location picker by merging the typed keyword, recently used locations
 * read from the local database ordered by last_used, and network search results into one flow.
 * Each search call cancels the pending one, waits 900 ms, publishes the keyword and, if it is not
 * empty, queries the network. completeLocation fetches a place's details as a Result, and
 * updateLastUse stamps a place's last_used time.
 */
package com.bellenor.vm

import androidx.annotation.VisibleForTesting
import androidx.core.content.contentValuesOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.bellenor.controller.api.utilityApi
import com.bellenor.model.ILocation
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.ReusableLocation
import com.bellenor.model.pojo.SimpleLocation
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectLocationViewModel : ViewModel() {
    @VisibleForTesting
    var requestJob: Job? = null

    private val keyword: MutableStateFlow<String> = MutableStateFlow("")

    private val recent by lazy {
        DaoManager
            .getReusableLocationDao()
            .query()
            .order("last_used DESC")
            .referencesMask(-1)
            .asLiveData(viewModelScope) {
                it.executeAsList()
            }
            .asFlow()
    }


    private val searchFromNet = MutableStateFlow<List<SimpleLocation>>(emptyList())

    /**
     * With an empty keyword, all recent locations are shown and the network part is null.
     * Otherwise, recent locations are filtered by searchRecently and the latest network list is
     * attached.
     */
    val uiData: Flow<LocationUiData> = combine(keyword, recent, searchFromNet) { key, locations, searchResults ->
        if (key.isEmpty()) {
            LocationUiData(locations, null)
        } else {
            LocationUiData(locations.filter { searchRecently(it, key) }, searchResults)
        }
    }

    /**
     * A match needs the lowercased key inside featureName or addressLine, and null fields never
     * match; e.g. "PAR" matches "Paris office".
     */
    private fun searchRecently(location: ReusableLocation, k: String): Boolean {
        val key = k.lowercase(Locale.ROOT)
        if (location.featureName?.lowercase(Locale.ROOT)?.contains(key) == true) return true
        if (location.addressLine?.lowercase(Locale.ROOT)?.contains(key) == true) return true
        return false
    }


    private val _locationDetail = MutableLiveData<Result<ILocation>>()
    val locationDetail: LiveData<Result<ILocation>> = _locationDetail

    fun completeLocation(sessionToken: String, placeId: String) = viewModelScope.launch {
        _locationDetail.value = runCatching { utilityApi.retrieveLocation(sessionToken, placeId) }
    }

    fun search(hasLocationAccess: Boolean, sessionToken: String, key: String?) {
        // Cancelling the previous job means only the last call within the 900 ms delay reaches the
        // network.
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            delay(900) // 输入速度过快，延迟一下
            keyword.emit(key ?: "")
            if (key.isNullOrEmpty()) return@launch
            val result = runCatching { utilityApi.searchLocation(hasLocationAccess, sessionToken, key) }
            if (result.isSuccess) {
                searchFromNet.emit(result.getOrThrow())
            }
            // A failed search clears earlier results instead of leaving a stale list.
            if (result.isFailure) searchFromNet.emit(emptyList())
        }
    }

    fun updateLastUse(placeId: String) = viewModelScope.launch {
        if (placeId.isEmpty()) return@launch
        val value = contentValuesOf("last_used" to System.currentTimeMillis())
        // The database update runs on the IO dispatcher, off the main thread.
        withContext(Dispatchers.IO) {
            DaoManager.getReusableLocationDao()
                .update(value, "place_id=?", arrayOf(placeId))
        }
    }
}
