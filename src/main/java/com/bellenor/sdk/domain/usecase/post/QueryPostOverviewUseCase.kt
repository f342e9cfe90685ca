/*
 * Fetches one post's overview from the repository, keyed by the post id fixed at construction, so
 * an instance always queries that post.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.post.PostOverview
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for querying a post overview.
 */
internal class QueryPostOverviewUseCase(private val postId: String) : ActionUseCase<PostOverview?>() {
    /**
     * Looked up lazily through SdkKoin when first used.
     */
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute(): PostOverview? {
        return postRepository.queryPostOverview(postId)
    }
}
