/*
 * Validates one respondent's payment on a post through the repository; unlike the club variant, it
 * also passes the respondent id.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ValidatePaymentUseCase(
    private val postId: String,
    private val respondentId: String,
    private val paymentId: String,
) : ActionUseCase<Unit>() {
    /**
     * Lazy SdkKoin lookup, so Koin must be started before execute is called.
     */
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute() {
        postRepository.validatePayment(postId, respondentId, paymentId)
    }
}
