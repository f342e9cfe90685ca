package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for marking a won match poll as seen.
 */
class MarkWonMatchPollAsSeenUseCase(
    private val postId: String
) : ActionUseCase<Unit>() {

    /**
     * A missing PostRepository binding shows up when execute() first runs, not when the instance
     * is built.
     */
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute() {
        postRepository.markWonMatchPollAsSeen(postId)
    }
}
