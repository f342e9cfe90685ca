/*
 * Reads one post's comments-unread timestamp from PostRepository without suspending; a null from
 * the repository is returned unchanged.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import org.koin.core.component.inject

internal class GetPostCommentsUnreadTimestampUseCase(
    private val postId: String,
) {
    private val postRepository: PostRepository by SdkKoin.inject()

    operator fun invoke(): Long? = postRepository.getCommentsUnreadTimestamp(postId)
}
