/*
 * Exposes whether the post with the given id exists, as a Flow of Boolean taken straight from the
 * repository.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObservePostExistenceUseCase(
    private val postId: String
) : FlowUseCase<Boolean> {

    /**
     * Resolved lazily through SdkKoin, so the repository is looked up on the first invoke rather
     * than at construction.
     */
    private val postRepository: PostRepository by SdkKoin.inject()

    override fun invoke(): Flow<Boolean> = postRepository.observePostExists(postId)
}
