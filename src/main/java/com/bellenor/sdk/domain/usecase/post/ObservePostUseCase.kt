/*
 * Streams the full post for a given id; the nullable element type leaves collectors to handle an
 * absent post.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObservePostUseCase(private val postId: String) : FlowUseCase<Post?> {

    private val postRepository: PostRepository by SdkKoin.inject()

    /**
     * The post id is fixed per instance, so observing another post needs a new use case.
     */
    override fun invoke(): Flow<Post?> = postRepository.observePost(postId)
}
