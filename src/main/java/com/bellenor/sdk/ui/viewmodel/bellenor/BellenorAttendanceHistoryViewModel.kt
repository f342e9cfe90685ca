/*
 * Searches attendances for one group and publishes the result, a loading flag and the last error
 * as read-only StateFlows. A collector started in init reruns the search for every filter emitted,
 * starting with DEFAULT right away. setFilter writes the filter, and consumeError clears the error
 * once it has been handled.
 */
package com.bellenor.sdk.ui.viewmodel.bellenor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.bellenor.BellenorAttendance
import com.bellenor.sdk.domain.model.bellenor.BellenorAttendanceFilter
import com.bellenor.sdk.domain.usecase.bellenor.SearchBellenorAttendancesUseCase
import com.bellenor.sdk.util.DataState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BellenorAttendanceHistoryViewModel(
    private val groupId: String,
    private val onlyMatchEvent: Boolean
) : ViewModel() {

    private val _filter = MutableStateFlow(BellenorAttendanceFilter.DEFAULT)
    val filter = _filter.asStateFlow()

    private val _result =
        MutableStateFlow<DataState<List<BellenorAttendance>>>(DataState.initial(null))
    val result = _result.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    private val _error = MutableStateFlow<Throwable?>(null)
    val error = _error.asStateFlow()

    init {
        // Each filter change triggers a new search; a change of the keyword alone is debounced.
        viewModelScope.launch {
            // hasSeenFirst starts false, so the first emission counts as unchanged and is searched
            // with no delay.
            var lastKeyword: String? = BellenorAttendanceFilter.DEFAULT.keyword
            var lastNonKeyword: BellenorAttendanceFilter? =
                BellenorAttendanceFilter.DEFAULT.copy(keyword = null)
            var hasSeenFirst = false
            _filter.collectLatest { current ->
                val nonKeyword = current.copy(keyword = null)
                // Example: keyword "a" becomes "ab" with every other field equal, so the search
                // waits 500 ms. If any other field changes too, the search runs at once.
                val keywordChanged = hasSeenFirst && current.keyword != lastKeyword
                val nonKeywordChanged = hasSeenFirst && nonKeyword != lastNonKeyword
                lastKeyword = current.keyword
                lastNonKeyword = nonKeyword
                hasSeenFirst = true

                if (keywordChanged && !nonKeywordChanged) {
                    // collectLatest cancels this block when a newer filter arrives, so typing
                    // within 500 ms restarts the wait and only the last keyword is searched.
                    delay(KEYWORD_DEBOUNCE_MS)
                }
                runSearch(current)
            }
        }
    }

    private suspend fun runSearch(filter: BellenorAttendanceFilter) {
        _loading.value = true
        _error.value = null
        try {
            val list = SearchBellenorAttendancesUseCase(groupId, filter, onlyMatchEvent).invoke()
            // _result changes only on success, so after a failure it still holds the previous
            // list.
            _result.value = DataState.update(list)
        } catch (e: Throwable) {
            // Cancellation from collectLatest is rethrown so an outdated search publishes no
            // error, and finally still clears loading.
            if (e is CancellationException) throw e
            _error.value = e
        } finally {
            _loading.value = false
        }
    }

    fun consumeError() {
        _error.value = null
    }

    fun setFilter(filter: BellenorAttendanceFilter) {
        // StateFlow drops a value equal to the current one, so setting an equal filter starts no
        // search.
        _filter.value = filter
    }

    companion object {
        private const val KEYWORD_DEBOUNCE_MS = 500L
    }
}
