/*
 * Asks the post repository to validate one club payment, identified by post and payment id, as an
 * ActionUseCase with no result.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ValidateClubPaymentUseCase(
    private val postId: String,
    private val paymentId: String,
) : ActionUseCase<Unit>() {
    /**
     * Resolved from SdkKoin only on first access, inside execute.
     */
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute() {
        postRepository.validateClubPayment(postId, paymentId)
    }
}
