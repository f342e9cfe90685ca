/*
 * Gives post-bound view models shared comment actions. Each action builds a use case for the fixed
 * post id plus its arguments and runs it through launchCatching. launchCatching also receives the
 * optional start/stop callback and hands back a CoroutineResult.
 */
package com.bellenor.sdk.ui.viewmodel.post

import androidx.lifecycle.ViewModel

import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.comment.NewComment
import com.bellenor.sdk.domain.usecase.post.CreatePostCommentUseCase
import com.bellenor.sdk.domain.usecase.post.DeletePostCommentUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult

/**
 * Subclasses supply the post id once, and every comment created or deleted here targets that post.
 */
abstract class PostCommentBasedViewModel(val postId: String) : ViewModel() {

    fun createComment(
        request: NewComment,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Comment> =
        launchCatching(startStopCallback) {
            // A fresh use case is built on each call, so no state is carried between requests.
            CreatePostCommentUseCase(
                postId,
                request,
            ).invoke()
        }

    fun deleteComment(
        commentId: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> =
        launchCatching(startStopCallback) {
            DeletePostCommentUseCase(
                postId,
                commentId,
            ).invoke()
        }
}
