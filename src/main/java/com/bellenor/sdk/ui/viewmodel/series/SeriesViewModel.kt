package com.bellenor.sdk.ui.viewmodel.series

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.exception.isForbidden
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.series.Series
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.series.ExistsSeriesPaymentDetailsUseCase
import com.bellenor.sdk.domain.usecase.series.ExistsSeriesUseCase
import com.bellenor.sdk.domain.usecase.series.ObserveSeriesPaymentDetailsUseCase
import com.bellenor.sdk.domain.usecase.series.ObserveSeriesUseCase
import com.bellenor.sdk.domain.usecase.series.QuerySeriesUseCase
import com.bellenor.sdk.domain.usecase.series.RefreshSeriesPaymentDetailsUseCase
import com.bellenor.sdk.domain.usecase.series.RefreshSeriesUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.DataState
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import com.bellenor.sdk.util.coroutine.KeyedCoroutineSyncExecutor
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * A ViewModel that provides the observable state of the series identified by the [seriesId]
 * constructor parameter, as well as actions to refresh it.
 *
 * ### Observable state
 *
 * The [series] state first emits the `null` data. If the series is not cached yet, it is fetched
 * once; if that fails, the state carries the error stored in [error]. Afterwards the cached series
 * is observed.
 *
 * The [paymentDetails] state observes the cached payment details of the series and requests them
 * when none are cached.
 *
 * Feed [refreshPaymentDetails] to fire a request for fresh payment details. The request is only
 * made when the series has a positive [Series.paymentTotal] and [Series.isOwner] of the user.
 *
 * To refresh the series, you can feed [refreshSeries] to fire a request and receive a
 * [CoroutineResult].
 *
 * ### Error details
 *
 * The viewmodel stores the error raised while fetching the series during setup in the [error]
 * property. Errors raised while refreshing the payment details, except forbidden ones, are stored
 * in the [caution] property.
 * */
@Suppress("Unused")
class SeriesViewModel(val seriesId: String) : ViewModel() {

    /**
     * Holds the errors raised while refreshing the payment details, except forbidden ones.
     * */
    val caution: StateFlow<Throwable?>
        get() = _caution
    private val _caution = MutableStateFlow<Throwable?>(null)

    /**
     * Holds the error raised while fetching the series during setup.
     * */
    val error: StateFlow<Throwable?>
        get() = _error
    private val _error = MutableStateFlow<Throwable?>(null)

    /**
     * Guards refreshPaymentDetailsIfNeeded against overlapping payment refreshes.
     */
    private val refreshingPayment = atomic(false)
    private val refreshExecutor = KeyedCoroutineSyncExecutor<String, Unit>()

    /**
     * The details of series for [seriesId].
     * */
    val series: StateFlow<DataState<Series?>> by lazy {
        flow<DataState<Series?>> {
            // Read before setupSeries runs, so it reflects only earlier collections;
            // WhileSubscribed restarts this flow after subscribers leave and return.
            val isInitIncomplete = everSetup
            if (setupSeries().not()) {
                if (isInitIncomplete) {
                    // This series has been initialized previously, but is deleted in the cache.
                    emit(DataState.update(null))
                } else {
                    // This series fails to be initialized, so emit the error.
                    emit(DataState.error(null, _error.value))
                }
                return@flow
            }
            // This series is initialized, so mark it and emit the flow of series updates.
            everSetup = true
            emitAll(ObserveSeriesUseCase(seriesId).invoke().map { DataState.update(it) })
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = DataState.initial(null)
        )
    }

    /**
     * The payment details of series for [seriesId].
     * */
    val paymentDetails: StateFlow<DataState<EventPaymentDetails?>> by lazy {
        flow {
            // With an empty id the flow completes without emitting, so the state stays at its
            // initial null data.
            if (seriesId.isEmpty()) {
                return@flow
            }
            // Payment details are requested only when nothing is cached; cached details are
            // observed without a refresh.
            if (ExistsSeriesPaymentDetailsUseCase(seriesId).invoke().not()) {
                refreshPaymentDetailsIfNeeded()
            }
            emitAll(ObserveSeriesPaymentDetailsUseCase(seriesId).invoke().map { DataState.update(it) })
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = DataState.initial(null),
        )
    }

    private suspend fun existsSeries(): Boolean {
        return ExistsSeriesUseCase(seriesId = seriesId).invoke()
    }

    /**
     * Whether the series has been set up successfully at least once.
     * */
    private var everSetup = false

    /**
     * Fires a refresh request to the cached detailed series data.
     * */
    fun refreshSeries(startStopCallback: StartStopCallback? = null): CoroutineResult<Unit> {
        return launchCatching(startStopCallback) {
            if (seriesId.isEmpty()) {
                return@launchCatching
            }
            fetchSeries()
        }
    }

    private suspend fun fetchSeries() {
        // Both setup and refreshSeries go through this executor, keyed by seriesId.
        refreshExecutor.execute(key = seriesId) {
            RefreshSeriesUseCase(seriesId = seriesId).invoke()
        }
    }

    private suspend fun querySeries(): Series? {
        return QuerySeriesUseCase(seriesId).invoke()
    }

    // ====================
    // === Payment Detail ===
    // ====================

    /**
     * Fires a refresh request to the cached series payment data when the series has a positive
     * payment total and the user is its owner.
     *
     * No request is fired while another payment refresh is running.
     * */
    fun refreshPaymentDetails(startStopCallback: StartStopCallback? = null): CoroutineResult<Unit> {
        return launchCatching(startStopCallback) {
            if (seriesId.isEmpty()) {
                return@launchCatching
            }
            val series = querySeries()
            // Requires a cached series, a paymentTotal above zero and ownership by the current
            // profile; otherwise nothing is requested.
            if (series != null && series.paymentTotal > 0 && series.isOwner(Me.profileId)) {
                refreshPaymentDetailsIfNeeded()
            }
        }
    }

    /**
     * Only fires a refresh request to the cached series payment data when none is currently running.
     * */
    private fun refreshPaymentDetailsIfNeeded() {
        // Only one payment refresh runs at a time; a call made while one is running is dropped,
        // not queued.
        if (refreshingPayment.compareAndSet(expect = false, update = true)) {
            viewModelScope.launch {
                try {
                    RefreshSeriesPaymentDetailsUseCase(seriesId = seriesId).invoke()
                } catch (err: Throwable) {
                    // Forbidden errors are swallowed and never reach caution.
                    if (err.isForbidden().not()) {
                        _caution.value = err
                    }
                } finally {
                    // Reset in finally so the flag clears on success, failure or cancellation;
                    // otherwise later refreshes would never run.
                    refreshingPayment.value = false
                }
            }
        }
    }

    private suspend fun setupSeries(): Boolean {
        if (seriesId.isEmpty()) {
            return false
        }
        if (existsSeries()) {
            // The series data has been saved to cache.
            return true
        }
        // A series that was set up before and is now missing from the cache is treated as deleted,
        // so no fetch is attempted again.
        if (everSetup) {
            // This series is initialized earlier, but then deleted in the cache.
            return false
        }
        // A failed first fetch is stored in _error, and the series flow emits it as
        // DataState.error because everSetup is still false.
        return try {
            fetchSeries()
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            _error.value = e
            false
        }
    }
}
