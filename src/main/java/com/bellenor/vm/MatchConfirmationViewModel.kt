/*
 * Holds the state for one bellenor's match confirmation, keyed by the mutable bellenorId. Setting
 * the id cancels the previous request observer, starts a new one that writes into
 * matchConfirmationRequestFlow, and invalidates bellenorFlow if it has been built. bellenorFlow
 * loads the bellenor from the DAO on IO and reloads on change or delete events for the current id.
 * The combined flow pairs both values once each is an update. refreshIfNeverRequested refreshes
 * once per id, then listens for reset events that trigger autoRefresh, while the add, remove, send
 * and update calls pass an explicit id to their use cases.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.controller.business.EventDispatcher
import com.bellenor.controller.events.sponds.BellenorChangedEvent
import com.bellenor.controller.events.sponds.BellenorDeletedEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Bellenor
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.EventCategories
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
import com.bellenor.sdk.util.coroutine.RefreshableFlow
import com.bellenor.sdk.util.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MatchConfirmationViewModel : ViewModel() {

    /**
     * Emitted as one value so the screen never sees a bellenor paired with a request from a
     * different moment; only the bellenor may be null.
     */
    data class BellenorWithMatchConfirmationRequest(
        val bellenor: Bellenor?,
        val matchConfirmationRequest: MatchConfirmationRequest
    )

    var bellenorId: String? = null
        set(value) {
            // Assigning the same id returns here, so the observer is not restarted and an earlier
            // refresh is not repeated.
            if (field == value) return
            field = value
            // Cleared so refreshIfNeverRequested runs again for the new id.
            isRefreshRequested = false
            // Cancelled before any new observer starts, so at most one collector writes
            // matchConfirmationRequestFlow at a time.
            matchConfirmationRequestJob?.cancel()
            if (value.isNullOrEmpty()) {
                matchConfirmationRequestJob = null
                return
            }
            // Checked so that changing the id never forces the lazy bellenorFlow to be built just to
            // invalidate it.
            if (bellenorFlowInitialized) {
                bellenorFlow.invalidate()
            }
            // collectLatest drops work on an older request as soon as a newer one arrives; each
            // request is wrapped with DataState.update.
            matchConfirmationRequestJob = viewModelScope.launch {
                ObserveMatchConfirmationRequestUseCase(value).invoke().collectLatest { request ->
                    matchConfirmationRequestFlow.value = DataState.update(request)
                }
            }
        }

    /**
     * The single auto refresh in flight, or null once it has finished.
     */
    internal var autoRefreshJob: Job? = null
    /**
     * True from the start of a refresh until that refresh fails or the id changes.
     */
    internal var isRefreshRequested = false
    /**
     * Stays at initial(null) until the observe use case emits for a non-empty id.
     */
    private val matchConfirmationRequestFlow = MutableStateFlow<DataState<MatchConfirmationRequest>>(DataState.initial(null))
    private var bellenorFlowInitialized = false
    private var matchConfirmationRequestJob: Job? = null
    private var refreshJob: Job? = null

    private val bellenorFlow: RefreshableFlow<DataState<Bellenor>> by lazy {
        // Set inside the lazy initializer so the bellenorId setter can tell whether bellenorFlow exists
        // yet.
        bellenorFlowInitialized = true
        // loadCondition skips loading while the id is null or empty, so load only guards against
        // null.
        EventDispatcher.createFlow(
            load = {
                val bellenorId = bellenorId
                if (bellenorId == null) DataState.initial(null)
                else DataState.update(loadBellenor(bellenorId)) ?: DataState.initial(null)
            },
            loadCondition = { !bellenorId.isNullOrEmpty() },
            filter = { event ->
                when (event.type()) {
                    // bellenorId is read when each event arrives, so filtering follows later id
                    // changes without rebuilding the flow.
                    Event.EventType.BELLENOR_CHANGED -> (event as BellenorChangedEvent).bellenorGid == bellenorId
                    Event.EventType.BELLENOR_DELETED -> (event as BellenorDeletedEvent).bellenorGid == bellenorId
                    else -> false
                }
            }
        )
    }

    val bellenor: StateFlow<DataState<Bellenor>> by lazy {
        // With WhileSubscribed and no timeout, the upstream stops when the last collector leaves
        // and restarts on the next; initial(null) is shown until the first load.
        bellenorFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), DataState.initial(null))
    }

    val bellenorWithMatchConfirmationRequest: Flow<BellenorWithMatchConfirmationRequest> by lazy {
        // Emits only once both the bellenor and the request are updates; until then each null is
        // dropped by filterNotNull.
        combine(bellenor, matchConfirmationRequest) { bellenor, matchConfirmation ->
            if (bellenor.isUpdate() && matchConfirmation.isUpdate())
                // Example: a loaded bellenor with a request still at initial(null) yields null
                // here and nothing is emitted; the first request update then emits the pair.
                BellenorWithMatchConfirmationRequest(bellenor.get(), matchConfirmation.get())
            else null
        }.filterNotNull()
    }

    val matchConfirmationRequest: StateFlow<DataState<MatchConfirmationRequest>>
        get() = matchConfirmationRequestFlow

    internal fun autoRefresh(bellenorId: String) {
        // Example: two reset events in quick succession cancel the first job; its finally sees the
        // second job stored and leaves it in place.
        autoRefreshJob?.cancel()
        autoRefreshJob = viewModelScope.launch {
            try {
                RefreshMatchConfirmationRequestUseCase(bellenorId).invoke()
            } catch (e: Throwable) {
                Logger.error(TAG, "Failed to auto refresh match confirmation request", e)
            } finally {
                // Runs on success, failure and cancellation alike; a newer job stored meanwhile is kept.
                if (autoRefreshJob === coroutineContext[Job]) autoRefreshJob = null
            }
        }
    }

    /**
     * Runs on the IO dispatcher so the DAO read stays off the caller's thread.
     */
    internal suspend fun loadBellenor(bellenorId: String): Bellenor = withContext(Dispatchers.IO) {
        // 3453: combined DAO load depth flags
        DaoManager.getBellenorDao().get(bellenorId, 3453)
    }

    /**
     * The id is passed in rather than read from the property, so the call targets the id given
     * even if the property changes meanwhile.
     */
    fun addRecipient(bellenorId: String, recipient: EditedMatchConfirmationRecipient, startStopCallback: StartStopCallback? = null): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        AddMatchConfirmationRecipientUseCase(bellenorId, recipient).invoke()
    }

    fun refreshIfNeverRequested() {
        val bellenorId = bellenorId
        // The flag is set before the launch, so a second call made while the first refresh is
        // running returns here.
        if (bellenorId == null || isRefreshRequested) return
        // Cancels an event listener left from an earlier call, for example one still running after
        // a failed refresh that cleared the flag.
        refreshJob?.cancel()
        isRefreshRequested = true
        refreshJob = viewModelScope.launch {
            try {
                RefreshMatchConfirmationRequestUseCase(bellenorId).invoke()
            } catch (e: Throwable) {
                Logger.error(TAG, "Failed to refresh match confirmation request", e)
                // Clearing the flag lets the next call retry, and that call replaces this job.
                isRefreshRequested = false
            }
            // Runs even after a failed refresh and never completes on its own, so it lives until
            // viewModelScope is cancelled or a later call replaces it.
            EventBus.observe(category = EventCategories.Bellenor).collect { event ->
                if (event is BellenorChangedEvent && event.isMatchConfirmationReset() && event.bellenorGid == bellenorId) {
                    // Matches against the bellenorId captured when this call was made, not any later
                    // value of the property.
                    autoRefresh(bellenorId)
                }
            }
        }
    }

    /**
     * Returns whatever CoroutineResult launchCatching produces for the removal.
     */
    fun removeRecipient(bellenorId: String, recipientId: String, startStopCallback: StartStopCallback? = null): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        RemoveMatchConfirmationRecipientUseCase(bellenorId, recipientId).invoke()
    }

    /**
     * Sends the request for the given id through the same launchCatching path as the recipient
     * edits.
     */
    fun sendMatchConfirmationRequest(bellenorId: String, startStopCallback: StartStopCallback? = null): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        SendMatchConfirmationRequestUseCase(bellenorId).invoke()
    }

    /**
     * Both the bellenor id and the recipient id are given by the caller; the edited recipient
     * carries the new values.
     */
    fun updateRecipient(bellenorId: String, recipientId: String, recipient: EditedMatchConfirmationRecipient, startStopCallback: StartStopCallback? = null): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        UpdateMatchConfirmationRecipientUseCase(bellenorId, recipientId, recipient).invoke()
    }

    companion object {
        /**
         * Tag used by both refresh error logs.
         */
        private const val TAG = "MatchConfirmation"
    }
}
