/*
 * Records a blank poll vote for one membership on a post, handing the whole call to the repository
 * inside an ActionUseCase.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class VotePollBlankUseCase(
    private val postId: String,
    private val membershipId: String,
) : ActionUseCase<Unit>() {
    /**
     * Resolved lazily from SdkKoin when execute first reads it.
     */
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute() {
        postRepository.votePollBlank(postId, membershipId)
    }
}
