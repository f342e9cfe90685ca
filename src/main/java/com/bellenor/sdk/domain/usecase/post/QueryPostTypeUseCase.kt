/*
 * Looks up the type of one post by passing the constructor's post id to the repository; a null
 * type is returned unchanged.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for querying post type.
 */
internal class QueryPostTypeUseCase(private val postId: String) : ActionUseCase<PostType?>() {
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute(): PostType? {
        return postRepository.queryPostType(postId)
    }
}
