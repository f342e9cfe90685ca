/*
 * Keeps the match confirmation request for one id as a StateFlow of DataState and forwards
 * recipient edits and sending to use cases. The flow only reads repository data.
 * refreshIfNeverRequested must be called to fetch it and to start listening for reset events on
 * the event bus. Each matching reset starts a separate refresh. The flag and the two job fields
 * are shared by these coroutines, which all run in viewModelScope.
 */
package com.bellenor.sdk.ui.viewmodel.bellenor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.MatchConfirmationResetEvent
import com.bellenor.sdk.domain.model.bellenor.match.EditedMatchConfirmationRecipient
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRequest
import com.bellenor.sdk.domain.usecase.bellenor.match.AddMatchConfirmationRecipientUseCase
import com.bellenor.sdk.domain.usecase.bellenor.match.ObserveMatchConfirmationRequestUseCase
import com.bellenor.sdk.domain.usecase.bellenor.match.RefreshMatchConfirmationRequestUseCase
import com.bellenor.sdk.domain.usecase.bellenor.match.RemoveMatchConfirmationRecipientUseCase
import com.bellenor.sdk.domain.usecase.bellenor.match.SendMatchConfirmationRequestUseCase
import com.bellenor.sdk.domain.usecase.bellenor.match.UpdateMatchConfirmationRecipientUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.DataState
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import com.bellenor.sdk.util.eventbus.EventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class MatchConfirmationViewModel(private val bellenorId: String) : ViewModel() {
    private val logger: Logger = Logger("MatchConfirmationViewModel")

    /**
     * Holds the refresh started by the latest reset event, so a newer reset can cancel it and at
     * most one such refresh runs.
     */
    private var autoRefreshJob: Job? = null
    private var refreshJob: Job? = null
    private var isRefreshRequested: Boolean = false
    /**
     * Built on first access. A null from the repository becomes DataState.initial(null) and a
     * value becomes DataState.update. WhileSubscribed() with no arguments stops the upstream as
     * soon as the last collector leaves.
     */
    val matchConfirmationRequest: StateFlow<DataState<MatchConfirmationRequest>> by lazy {
        ObserveMatchConfirmationRequestUseCase(bellenorId)()
            .map<MatchConfirmationRequest?, DataState<MatchConfirmationRequest>> { if (it == null) DataState.initial(null) else DataState.update(it) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = DataState.initial(null)
            )
    }

    /**
     * The bellenorId parameter shadows the constructor property. Recipient edits and sending use the
     * id passed in, not the one this ViewModel observes.
     */
    fun addRecipient(
        bellenorId: String,
        recipient: EditedMatchConfirmationRecipient,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // Each call builds a new use case from its arguments and runs it inside launchCatching,
        // which receives the optional start/stop callback.
        AddMatchConfirmationRecipientUseCase(bellenorId, recipient)()
    }

    /**
     * The catch logs and swallows the failure, so an exception never escapes this coroutine into
     * viewModelScope.
     */
    private fun autoRefresh(bellenorId: String) {
        autoRefreshJob?.cancel()
        autoRefreshJob = viewModelScope.launch {
            try {
                RefreshMatchConfirmationRequestUseCase(bellenorId)()
            } catch (e: Throwable) {
                logger.error("Failed to auto refresh match confirmation request", e)
            } finally {
                // Clears the field only if it still points at this coroutine. For example, reset A
                // starts job1, then reset B cancels job1 and stores job2. When job1's finally
                // runs, the field holds job2, so it stays.
                if (autoRefreshJob === coroutineContext[Job]) autoRefreshJob = null
            }
        }
    }

    /**
     * The flag is set before launching, so repeated calls start one refresh only. It is cleared on
     * failure, so a later call can retry. The event-bus collection starts only after that first
     * refresh ends, whether it succeeded or failed, and runs until viewModelScope is cancelled or a
     * later call replaces it.
     */
    fun refreshIfNeverRequested() {
        // Copied into a local so the launched coroutine and the event filter capture one fixed
        // value.
        val bellenorId = this.bellenorId
        if (bellenorId != null && !isRefreshRequested) {
            // When a retry follows a failed refresh, the earlier coroutine is still collecting the
            // bus. Cancelling it keeps each event from being handled twice.
            refreshJob?.cancel()
            isRefreshRequested = true
            refreshJob = viewModelScope.launch {
                try {
                    RefreshMatchConfirmationRequestUseCase(bellenorId)()
                } catch (e: Throwable) {
                    logger.error("Failed to refresh match confirmation request", e)
                    // The coroutine goes on to collect events after this, so a retry replaces it
                    // through the cancel above.
                    isRefreshRequested = false
                }

                // Observe the event bus for match confirmation reset events and auto refresh
                EventBus.observe(category = EventCategories.Bellenor).collect { event ->
                    if (event is MatchConfirmationResetEvent && event.bellenorId == bellenorId) {
                        // Only reset events carrying this same id trigger a refresh. Events for
                        // other ids are ignored.
                        autoRefresh(bellenorId)
                    }
                }
            }
        }
    }

    fun removeRecipient(
        bellenorId: String,
        recipientId: String,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        RemoveMatchConfirmationRecipientUseCase(bellenorId, recipientId)()
    }

    fun sendMatchConfirmationRequest(
        bellenorId: String,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        SendMatchConfirmationRequestUseCase(bellenorId)()
    }

    /**
     * Follows the same pattern as the other edit methods: a fresh use case is built for each call
     * and run through launchCatching.
     */
    fun updateRecipient(
        bellenorId: String,
        recipientId: String,
        recipient: EditedMatchConfirmationRecipient,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        UpdateMatchConfirmationRecipientUseCase(bellenorId, recipientId, recipient)()
    }
}
