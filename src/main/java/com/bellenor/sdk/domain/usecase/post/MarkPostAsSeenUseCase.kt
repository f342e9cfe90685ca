/*
 * Marks one post as seen by passing the stored post ID to the post repository whenever execute
 * runs.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for marking a post as seen.
 */
class MarkPostAsSeenUseCase(private val postId: String) : ActionUseCase<Unit>() {

    /**
     * The repository is looked up through SdkKoin lazily, at first access.
     */
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute() {
        postRepository.markPostAsSeen(postId)
    }
}
