/*
 * Forwards a deleted reaction on a post comment to the injected PostEventHandler, passing the
 * post, comment and profile ids given at construction.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.data.eventhandler.PostEventHandler
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class OnPostCommentReactionDeletedUseCase(
    private val postId: String,
    private val commentId: String,
    private val profileId: String,
) : ActionUseCase<Unit>() {

    /**
     * Resolved lazily from SdkKoin on first access, inside execute.
     */
    private val postRepository: PostEventHandler by SdkKoin.inject()

    override suspend fun execute() {
        return postRepository.onCommentReactionDeleted(postId, commentId, profileId)
    }
}
