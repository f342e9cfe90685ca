/*
 * Removes one member from a post's payment respondents. On execute, both ids go to the repository,
 * post id first and member id second, and nothing is returned.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RemovePaymentRespondentUseCase(
    private val postId: String,
    private val memberId: String,
) : ActionUseCase<Unit>() {
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute() {
        postRepository.removePaymentRespondent(postId, memberId)
    }
}
