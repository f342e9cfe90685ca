/*
 * Asks the post repository whether a post with the given ID exists and returns that answer
 * unchanged.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class CheckPostExistsUseCase(private val postId: String) : ActionUseCase<Boolean>() {
    private val postRepository: PostRepository by SdkKoin.inject()

    /**
     * Nothing is cached here, so each call reaches the repository.
     */
    override suspend fun execute(): Boolean {
        return postRepository.checkPostExists(postId)
    }
}
