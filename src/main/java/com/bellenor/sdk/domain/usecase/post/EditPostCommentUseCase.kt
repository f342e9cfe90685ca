/*
 * Edits one comment on a post. It passes the post id, comment id, new text and optional mentions
 * to the PostRepository, which Koin injects lazily.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class EditPostCommentUseCase(
    private val postId: String,
    private val commentId: String,
    private val newText: String,
    private val mentions: List<Mention>?,
) : ActionUseCase<Unit>() {

    /**
     * Resolved from SdkKoin on first access, so Koin must be started before execute runs.
     */
    private val postRepository by SdkKoin.inject<PostRepository>()

    override suspend fun execute() {
        postRepository.editComment(
            postId = postId,
            commentId = commentId,
            newText = newText,
            mentions = mentions,
        )
    }
}
