/*
 * Sets a reaction emoji on a single comment of a post by passing the stored IDs to the repository.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ChangePostCommentReactionUseCase(private val postId: String, private val commentId: String, private val emoji: String) :
    ActionUseCase<Unit>() {
    private val postRepository: PostRepository by SdkKoin.inject()

    /**
     * This suspends, so it must run in a coroutine; an exception from the repository call is not
     * caught here and reaches the caller.
     */
    override suspend fun execute() {
        postRepository.changeCommentReaction(postId, commentId, emoji)
    }
}
