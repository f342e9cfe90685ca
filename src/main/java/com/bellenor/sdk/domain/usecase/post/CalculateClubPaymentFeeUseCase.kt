/*
 * Returns whatever fee the post repository calculates for one post and the memberProducts map,
 * passing a null result straight through to the caller.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.payment.ClubPaymentFee
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class CalculateClubPaymentFeeUseCase(
  private val postId: String,
  private val memberProducts: Map<String, Set<String>>
) : ActionUseCase<ClubPaymentFee?>() {
  /**
   * Resolved lazily through SdkKoin on first use inside execute.
   */
  private val postRepository: PostRepository by SdkKoin.inject()

  override suspend fun execute(): ClubPaymentFee? {
    return postRepository.calculateClubPaymentFee(postId, memberProducts)
  }
}
