/*
 * Loads one post by id through the PostRepository, which Koin injects lazily.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class FetchPostUseCase(private val postId: String) : ActionUseCase<Post?>() {

    private val postRepository by SdkKoin.inject<PostRepository>()

    /**
     * Passes the repository's nullable result through unchanged, so callers must handle null.
     */
    override suspend fun execute(): Post? = postRepository.fetchPost(postId)
}
