/*
 * Marks one post as read by handing the post ID given at construction to the post repository when
 * execute runs.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for marking a post as read.
 */
class MarkPostAsReadUseCase(private val postId: String) : ActionUseCase<Unit>() {

    /**
     * The repository is resolved lazily through SdkKoin on first access, which happens inside
     * execute.
     */
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute() {
        postRepository.markPostAsRead(postId)
    }
}
