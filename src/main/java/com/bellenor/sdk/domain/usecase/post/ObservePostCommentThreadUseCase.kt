/*
 * Streams one comment thread of a post, picked by the post ID and the root comment ID, by
 * returning the repository's flow unchanged from invoke.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Use case to observe a post comment thread.
 */
class ObservePostCommentThreadUseCase(
    private val postId: String,
    private val rootCommentId: String
) : FlowUseCase<Comment?> {

    private val postRepository: PostRepository by SdkKoin.inject()

    /**
     * The element type is nullable, so collectors must handle null emissions.
     */
    override operator fun invoke(): Flow<Comment?> =
        postRepository.observeCommentThread(postId, rootCommentId)
}
