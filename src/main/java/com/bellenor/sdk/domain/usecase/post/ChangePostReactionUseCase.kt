/*
 * Changes the reaction emoji on a post itself, leaving the whole action to the post repository.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ChangePostReactionUseCase(private val postId: String, private val emoji: String) : ActionUseCase<Unit>() {
    /**
     * This comes from the SdkKoin container rather than the constructor, so replacing it means
     * registering another binding there.
     */
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute() {
        postRepository.changePostReaction(postId, emoji)
    }
}
