/*
 * Returns the repository's nag link for the post id fixed at construction.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class GeneratePostNagUseCase(
    private val postId: String
) : ActionUseCase<String>() {
    /**
     * Koin resolves this lazily, at the first execute call.
     */
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute(): String {
        return postRepository.generatePostNagLink(postId)
    }
}
