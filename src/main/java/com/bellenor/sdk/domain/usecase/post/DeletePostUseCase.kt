/*
 * Deletes a post by id through the lazily injected PostRepository and returns nothing.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class DeletePostUseCase(
    private val postId: String,
) : ActionUseCase<Unit>() {

    private val postRepository by SdkKoin.inject<PostRepository>()

    override suspend fun execute() {
        postRepository.deletePost(postId)
    }
}
