/*
 * Forwards a post id and member ids to the post repository's addPaymentRespondents when execute
 * runs.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Member ids arrive as a Set, so duplicates collapse before the repository call.
 */
class AddPaymentRespondentsUseCase(
  private val postId: String,
  private val memberIds: Set<String>
) : ActionUseCase<Unit>() {
  private val postRepository: PostRepository by SdkKoin.inject()
  override suspend fun execute() {
    postRepository.addPaymentRespondents(postId, memberIds)
  }
}
