/*
 * Edits an existing payment post by sending its id and the edited content to the post repository
 * and returning the post it gives back.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.post.EditedPaymentPost
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class UpdatePaymentPostUseCase(
    private val postId: String,
    private val request: EditedPaymentPost,
) : ActionUseCase<PaymentPost?>() {
    private val postRepository by SdkKoin.inject<PostRepository>()

    /**
     * The result is nullable, so callers must handle a null post.
     */
    override suspend fun execute(): PaymentPost? {
        return postRepository.updatePaymentPost(postId, request)
    }
}
