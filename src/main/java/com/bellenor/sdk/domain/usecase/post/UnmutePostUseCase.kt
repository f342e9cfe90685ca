/*
 * Unmutes one post by passing its id to the post repository when executed; the repository is taken
 * lazily from the SDK's Koin container.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class UnmutePostUseCase(
    private val postId: String,
) : ActionUseCase<Unit>() {
    private val postRepository by SdkKoin.inject<PostRepository>()

    override suspend fun execute() {
        postRepository.unmutePost(postId)
    }
}
