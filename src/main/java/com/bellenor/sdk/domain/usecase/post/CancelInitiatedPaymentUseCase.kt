/*
 * Cancels an initiated payment by handing the post, respondent and payment IDs to the post
 * repository.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class CancelInitiatedPaymentUseCase(private val postId: String, private val respondentId: String, private val paymentId: String) :
    ActionUseCase<Unit>() {
    /**
     * Koin resolves this lazily on first access, inside execute, so the binding must be registered
     * in SdkKoin by then.
     */
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute() {
        postRepository.cancelInitiatedPayment(postId, respondentId, paymentId)
    }
}
