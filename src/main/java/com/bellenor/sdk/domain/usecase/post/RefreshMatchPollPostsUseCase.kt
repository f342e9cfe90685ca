package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for refreshing match poll posts.
 */
internal class RefreshMatchPollPostsUseCase(private val bellenorId: String) : ActionUseCase<Unit>() {
    /**
     * Takes a bellenorId rather than a postId like the other post use cases, and passes it straight
     * to the repository.
     */
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute() {
        postRepository.refreshMatchPollPosts(bellenorId)
    }
}
