/*
 * Calls clearCommentsUnreadTimestamp for one post id without suspending, so it can run outside a
 * coroutine.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import org.koin.core.component.inject

internal class ClearPostCommentsUnreadTimestampUseCase(
    private val postId: String,
) {
    /**
     * Typed as PostRepository, so the post id reaches the post repository.
     */
    private val bellenorRepository: PostRepository by SdkKoin.inject()

    operator fun invoke() {
        bellenorRepository.clearCommentsUnreadTimestamp(postId)
    }
}
