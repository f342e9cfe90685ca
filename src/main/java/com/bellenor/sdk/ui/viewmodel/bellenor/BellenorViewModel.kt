/*
 * Exposes one bellenor, its payment details, payment receipts and seen-by recipients to the UI as
 * lazily built StateFlows that run only while collected. It also offers one-shot actions for
 * refreshing, marking as seen and editing comments. Each flow or action builds a fresh use case
 * for bellenorId and invokes it. The bellenor flow first ensures a local copy through
 * setupBellenor, then observes it. A failed first fetch lands in error, while a failed background
 * payment-details refresh lands in caution. Across flow restarts and launches, everSetup and
 * refreshingPayment are the shared state.
 */
package com.bellenor.sdk.ui.viewmodel.bellenor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.exception.isForbidden
import com.bellenor.sdk.domain.exception.isNotModified
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.comment.NewComment
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview
import com.bellenor.sdk.domain.usecase.bellenor.ChangeBellenorCommentReactionUseCase
import com.bellenor.sdk.domain.usecase.bellenor.CreateBellenorCommentUseCase
import com.bellenor.sdk.domain.usecase.bellenor.DeleteBellenorCommentUseCase
import com.bellenor.sdk.domain.usecase.bellenor.ExistsBellenorPaymentDetailsUseCase
import com.bellenor.sdk.domain.usecase.bellenor.ExistsBellenorUseCase
import com.bellenor.sdk.domain.usecase.bellenor.MarkBellenorAsSeenUseCase
import com.bellenor.sdk.domain.usecase.bellenor.ObserveBellenorPaymentDetailsUseCase
import com.bellenor.sdk.domain.usecase.bellenor.ObserveBellenorPaymentReceiptsUseCase
import com.bellenor.sdk.domain.usecase.bellenor.ObserveBellenorSeenRecipientIdsUseCase
import com.bellenor.sdk.domain.usecase.bellenor.ObserveBellenorUseCase
import com.bellenor.sdk.domain.usecase.bellenor.QueryCanManageBellenorUseCase
import com.bellenor.sdk.domain.usecase.bellenor.QueryBellenorOverviewUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RefreshBellenorPaymentDetailsUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RefreshBellenorPaymentReceiptsUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RefreshBellenorSeenUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RefreshBellenorUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.DataState
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * With an empty bellenorId, the bellenor flow emits an error state whose throwable is null and
 * paymentDetails never leaves its initial value. paymentReceipts is then a fixed empty list, and
 * refreshBellenor and refreshPaymentDetails do nothing. The seen, receipt-refresh and comment
 * actions and seenByRecipientIds pass the id on unchecked.
 */
class BellenorViewModel(
    val bellenorId: String,
) : ViewModel() {

    /**
     * Set once any run of the bellenor flow finds the bellenor and never cleared. After that, setupBellenor
     * stops fetching a bellenor that has gone missing.
     */
    private var everSetup = false

    /**
     * Holds the last failure of the fetch in setupBellenor. Nothing in this class resets it to
     * null.
     */
    private val errorFlow = MutableStateFlow<Throwable?>(null)
    val error: StateFlow<Throwable?> get() = errorFlow

    /**
     * Holds non-forbidden failures of the background payment-details refresh. Like errorFlow, it
     * is only ever set here.
     */
    private val cautionFlow = MutableStateFlow<Throwable?>(null)
    val caution: StateFlow<Throwable?> get() = cautionFlow

    /**
     * True while a refreshPaymentDetailsIfNeeded launch is running, so overlapping paymentDetails
     * starts trigger at most one refresh at a time.
     */
    private val refreshingPayment = atomic(false)

    /**
     * WhileSubscribed cancels the block after the last collector leaves and reruns it from the top
     * for the next one. Example: the first run finds nothing stored and the fetch fails, so the
     * value becomes an error state carrying that throwable. A later rerun, with everSetup still
     * false, tries the fetch again.
     */
    val bellenor: StateFlow<DataState<Bellenor?>> by lazy {
        flow<DataState<Bellenor?>> {
            // Read before setupBellenor runs. The flow restarts each time it regains a subscriber,
            // and everSetup tells whether an earlier run already found the bellenor.
            val oldRefreshButMissing = everSetup
            val ready = setupBellenor()
            when {
                ready -> {
                    // Set before observing, so a later run that finds the bellenor gone emits null
                    // instead of fetching it again.
                    everSetup = true
                    emitAll(ObserveBellenorUseCase(bellenorId = bellenorId).invoke().map { DataState.update(it) })
                }
                // The bellenor was present in an earlier run but is gone now. That is reported as a
                // null value, not as an error.
                oldRefreshButMissing -> emit(DataState.update(null))
                else -> emit(DataState.error(value = null, throwable = error.value))
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = DataState.initial(null),
        )
    }

    /**
     * Hands the work and the optional startStopCallback to launchCatching and returns its
     * CoroutineResult, as the other public actions do.
     */
    fun markBellenorAsSeen(
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        MarkBellenorAsSeenUseCase(bellenorId = bellenorId).invoke()
    }

    fun refreshBellenorSeen(
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        RefreshBellenorSeenUseCase(bellenorId = bellenorId).invoke()
    }

    /**
     * Example: an overview with paymentTotal 0, or no overview at all, skips the refresh and only
     * observes stored details. With paymentTotal 3 and nothing stored, a refresh is launched and
     * observation starts without waiting for it.
     */
    val paymentDetails: StateFlow<DataState<EventPaymentDetails?>> by lazy {
        flow<DataState<EventPaymentDetails?>> {
            // Returning here completes the block without emitting, so the state stays at its
            // initial value.
            if (bellenorId.isEmpty()) return@flow
            // Fetch payment details only when the bellenor has payments and none are stored locally
            val paymentTotal = queryBellenor()?.paymentTotal ?: 0L
            if (paymentTotal > 0 && !ExistsBellenorPaymentDetailsUseCase(bellenorId = bellenorId).invoke()) {
                // Does not suspend, and its failures go to caution rather than to this flow.
                refreshPaymentDetailsIfNeeded()
            }
            emitAll(
                ObserveBellenorPaymentDetailsUseCase(bellenorId = bellenorId).invoke()
                    .map { DataState.update(it) },
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = DataState.initial<EventPaymentDetails?>(null),
        )
    }

    /**
     * For a non-empty id, receipts are observed only while collected and start as an empty list.
     */
    val paymentReceipts: StateFlow<List<PaymentReceipt>> by lazy {
        if (bellenorId.isEmpty()) {
            MutableStateFlow(emptyList())
        } else {
            ObserveBellenorPaymentReceiptsUseCase(bellenorId = bellenorId).invoke().stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = emptyList(),
            )
        }
    }

    val seenByRecipientIds: StateFlow<Set<String>> by lazy {
        // filterNotNull skips null emissions, so collectors keep the previous set (at first empty)
        // instead of seeing null.
        ObserveBellenorSeenRecipientIdsUseCase(bellenorId = bellenorId).invoke().filterNotNull().stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = emptySet(),
        )
    }

    fun refreshBellenor(
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        if (bellenorId.isNotEmpty()) {
            try {
                fetchBellenor()
            } catch (exception: Throwable) {
                // Every other exception, cancellation included, is rethrown to launchCatching.
                if (!exception.isNotModified()) throw exception
                // Ignores Not Modified
            }
        }
    }

    fun refreshPaymentDetails(
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // Refresh payment details only when the bellenor has payments
        if (bellenorId.isNotEmpty()) {
            val paymentTotal = queryBellenor()?.paymentTotal ?: 0L
            // This path does not check for stored details and does not absorb forbidden failures
            // the way refreshPaymentDetailsIfNeeded does. Every exception reaches launchCatching.
            if (paymentTotal > 0 && QueryCanManageBellenorUseCase(bellenorId = bellenorId).invoke()) {
                RefreshBellenorPaymentDetailsUseCase(bellenorId = bellenorId).invoke()
            }
        }
    }

    fun refreshPaymentReceipts(
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        RefreshBellenorPaymentReceiptsUseCase(bellenorId = bellenorId).invoke()
    }

    fun createComment(
        request: NewComment,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Comment?> = launchCatching(startStopCallback) {
        CreateBellenorCommentUseCase(bellenorId = bellenorId, request = request).invoke()
    }

    fun changeCommentReaction(
        commentId: String,
        emoji: String?,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // A null emoji is sent as an empty string, so the use case always receives a non-null
        // value.
        ChangeBellenorCommentReactionUseCase(
            bellenorId = bellenorId,
            commentId = commentId,
            emoji = emoji.orEmpty(),
        ).invoke()
    }

    fun deleteComment(
        commentId: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        DeleteBellenorCommentUseCase(bellenorId = bellenorId, commentId = commentId).invoke()
    }

    private fun refreshPaymentDetailsIfNeeded() {
        // The check and the claim happen in one atomic step, so when two callers race only the one
        // that flips false to true launches.
        if (refreshingPayment.compareAndSet(expect = false, update = true)) {
            viewModelScope.launch {
                try {
                    // Only managers of the bellenor can refresh payment details
                    if (QueryCanManageBellenorUseCase(bellenorId = bellenorId).invoke()) {
                        RefreshBellenorPaymentDetailsUseCase(bellenorId = bellenorId).invoke()
                    }
                } catch (exception: Throwable) {
                    // A forbidden response is ignored. Other failures go to caution rather than
                    // error, so they never turn the bellenor flow into an error state.
                    if (!exception.isForbidden()) {
                        cautionFlow.value = exception
                    }
                } finally {
                    // Resetting in finally frees the guard after success, failure or cancellation
                    // of the running block, so a later start can refresh again.
                    refreshingPayment.value = false
                }
            }
        }
    }

    /**
     * Returns true when local data can be observed. The branches are tried in order, so a stored
     * bellenor never causes a network fetch.
     */
    private suspend fun setupBellenor(): Boolean = when {
        // No Bellenor to work with
        bellenorId.isEmpty() -> false
        // We have a Bellenor
        existsBellenor() -> true
        // We missed a Bellenor and still don't have it
        everSetup -> false
        else -> try {
            fetchBellenor()
            true
        } catch (exception: Throwable) {
            // Cancellation must propagate. Otherwise it would be stored in errorFlow and emitted
            // as an error state.
            if (exception is CancellationException) throw exception
            // A Not Modified reply during setup counts as ready, and the stored bellenor is observed.
            if (exception.isNotModified()) {
                // Not Modified is not a failure
                true
            } else {
                // Keep the failure for the bellenor flow
                errorFlow.value = exception
                // The bellenor flow then emits an error state carrying this exception, read back
                // through error.value.
                false
            }
        }
    }

    private suspend fun existsBellenor(): Boolean = ExistsBellenorUseCase(bellenorId = bellenorId).invoke()

    private suspend fun fetchBellenor() {
        RefreshBellenorUseCase(bellenorId = bellenorId).invoke()
    }

    /**
     * Callers treat a null overview as a paymentTotal of 0, so no payment refresh follows.
     */
    private suspend fun queryBellenor(): BellenorOverview? = QueryBellenorOverviewUseCase(bellenorId = bellenorId).invoke()
}
