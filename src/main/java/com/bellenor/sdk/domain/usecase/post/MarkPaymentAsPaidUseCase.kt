/*
 * Marks one respondent's payment on a post as paid by passing the two identifiers set at
 * construction to the repository. Execute returns Unit, so the caller gets no result back.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class MarkPaymentAsPaidUseCase(
    private val postId: String,
    private val respondentId: String,
) : ActionUseCase<Unit>() {
    /**
     * Resolved lazily through SdkKoin, so nothing is looked up until execute first runs.
     */
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute() {
        postRepository.markPaymentAsPaid(
            postId = postId,
            respondentId = respondentId,
        )
    }
}
