/*
 * Adds a comment, built from a NewComment, to post postId through PostRepository and returns the
 * Comment the repository creates. The repository is injected lazily on first execute.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.comment.NewComment
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class CreatePostCommentUseCase(
    private val postId: String,
    private val request: NewComment,
) : ActionUseCase<Comment>() {

    private val postRepository by SdkKoin.inject<PostRepository>()

    override suspend fun execute(): Comment {
        return postRepository.createComment(postId, request)
    }
}
