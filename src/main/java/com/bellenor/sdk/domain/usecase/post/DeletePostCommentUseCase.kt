/*
 * Deletes one comment through PostRepository, identified by both postId and commentId; repository
 * errors propagate.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class DeletePostCommentUseCase(
    private val postId: String,
    private val commentId: String,
) : ActionUseCase<Unit>() {

    private val postRepository by SdkKoin.inject<PostRepository>()

    override suspend fun execute() {
        postRepository.deleteComment(postId, commentId)
    }
}
