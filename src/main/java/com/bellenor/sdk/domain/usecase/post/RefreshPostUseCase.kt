/*
 * Refreshes one post through the repository and returns the resulting PostType, which may be null,
 * as this use case's value.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RefreshPostUseCase(
    private val postId: String,
) : ActionUseCase<PostType?>() {
    /**
     * Resolved lazily from SdkKoin on first access, so Koin must be started before execute runs.
     */
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute(): PostType? = postRepository.refreshPost(postId)
}
