/*
 * Exposes one comment thread of a post, found by its root comment, to the UI as a StateFlow of
 * DataState. The use case's stream of possibly-null comments is mapped into DataState values and
 * shared in viewModelScope.
 */
package com.bellenor.sdk.ui.viewmodel.post

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.usecase.post.ObservePostCommentThreadUseCase
import com.bellenor.sdk.util.DataState

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class PostCommentThreadViewModel(
    private val postId: String,
    private val rootCommentId: String,
) : ViewModel() {

    /**
     * Built on first access, so the use case is only invoked once something reads this property.
     */
    @Suppress("unused")
    val rootComment: StateFlow<DataState<Comment>> by lazy { createRootCommentFlow() }

    private fun createRootCommentFlow(): StateFlow<DataState<Comment>> =
        ObservePostCommentThreadUseCase(
            postId,
            rootCommentId,
        ).invoke()
            .map<Comment?, DataState<Comment>> {
                // A null comment maps back to the initial state rather than an update, so
                // consumers see the same value they saw before any data arrived.
                if (it == null) DataState.initial(null) else DataState.update(it)
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = DataState.initial(null),
            )
}
