/*
 * Exposes one root comment of a bellenor comment thread as a StateFlow for the UI. When the flow
 * is first collected, it checks whether the comment exists locally and, if not, runs a refresh
 * through the keyed executor. It then mirrors the observed thread, wrapping each comment as an
 * update.
 */
package com.bellenor.sdk.ui.viewmodel.bellenor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.usecase.bellenor.ExistsBellenorCommentUseCase
import com.bellenor.sdk.domain.usecase.bellenor.ObserveBellenorCommentThreadUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RefreshBellenorUseCase
import com.bellenor.sdk.util.DataState
import com.bellenor.sdk.util.coroutine.KeyedCoroutineSyncExecutor

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class BellenorCommentThreadViewModel internal constructor(
    private val bellenorId: String,
    private val rootCommentId: String
) : ViewModel() {

    /**
     * Refreshes are run through this executor under the bellenorId key.
     */
    private val refreshExecutor = KeyedCoroutineSyncExecutor<String, Unit>()

    /**
     * The flow is built lazily on first access. WhileSubscribed starts the upstream only while
     * collected, so the existence check can run again after all subscribers leave and one returns.
     */
    val rootComment: StateFlow<DataState<Comment>> by lazy {
        flow {
            // With no bellenorId the flow ends without emitting, so the state stays at
            // DataState.initial(null).
            if (bellenorId.isEmpty()) return@flow
            // Fetch the bellenor first when the root comment is not known locally; failures are ignored.
            if (!existsComment()) {
                try {
                    refreshBellenor()
                } catch (e: Throwable) {
                }
            }
            // A null from the observer, such as a deleted or still-missing comment, resets the
            // state to initial(null) rather than keeping the last comment.
            emitAll(
                ObserveBellenorCommentThreadUseCase(bellenorId, rootCommentId)
                    .invoke()
                    .map<Comment?, DataState<Comment>> { if (it == null) DataState.initial(null) else DataState.update(it) }
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), DataState.initial(null))
    }

    private suspend fun existsComment(): Boolean =
        ExistsBellenorCommentUseCase(bellenorId, rootCommentId)()

    private suspend fun refreshBellenor() {
        refreshExecutor.execute(bellenorId) {
            RefreshBellenorUseCase(bellenorId)()
        }
    }
}
