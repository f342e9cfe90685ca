/*
 * Reports one post with a reason through the repository. recipientIds is optional, is null when
 * callers leave it out, and is passed on as given.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ReportPostUseCase(
    private val postId: String,
    private val reason: String,
    private val recipientIds: Set<String>? = null,
) : ActionUseCase<Unit>() {
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute() {
        postRepository.reportPost(postId, reason, recipientIds)
    }
}
