/*
 * Packages a payment refresh for one post as an ActionUseCase: the post id is fixed at
 * construction and passed to the repository when execute runs.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RefreshPostPaymentUseCase(
    private val postId: String,
) : ActionUseCase<Unit>() {
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute() {
        postRepository.refreshPayment(postId)
    }
}
