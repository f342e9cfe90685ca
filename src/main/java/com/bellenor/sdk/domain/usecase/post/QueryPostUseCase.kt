/*
 * Loads a single post from the repository for the post id supplied at construction and returns it
 * as is, including a null result.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for querying a single post.
 */
internal class QueryPostUseCase(private val postId: String) : ActionUseCase<Post?>() {
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute(): Post? {
        return postRepository.queryPost(postId)
    }
}
