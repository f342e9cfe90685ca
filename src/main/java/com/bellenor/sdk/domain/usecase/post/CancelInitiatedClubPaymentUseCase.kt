/*
 * Passes a post id and a payment id to the post repository's cancelInitiatedClubPayment when
 * execute runs; execute itself catches nothing.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class CancelInitiatedClubPaymentUseCase(
  private val postId: String,
  private val paymentId: String
) : ActionUseCase<Unit>() {
  private val postRepository: PostRepository by SdkKoin.inject()

  override suspend fun execute() {
    postRepository.cancelInitiatedClubPayment(postId, paymentId)
  }
}
