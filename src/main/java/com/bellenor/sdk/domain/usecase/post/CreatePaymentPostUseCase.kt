/*
 * Creates a payment post by handing the EditedPaymentPost straight to PostRepository. Unlike plain
 * posts it takes no upload step, so the request is sent as built.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.post.EditedPaymentPost
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class CreatePaymentPostUseCase(
    private val request: EditedPaymentPost,
) : ActionUseCase<PaymentPost>() {
    private val postRepository by SdkKoin.inject<PostRepository>()

    override suspend fun execute(): PaymentPost = postRepository.createPaymentPost(request)
}
