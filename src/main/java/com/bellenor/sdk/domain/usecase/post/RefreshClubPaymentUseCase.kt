/*
 * Triggers a refresh of one post's club payment status in the repository; it returns no value, so
 * callers see only completion or an exception thrown by the repository.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for refreshing club payment status.
 */
internal class RefreshClubPaymentUseCase(private val postId: String) : ActionUseCase<Unit>() {
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute() {
        postRepository.refreshClubPayment(postId)
    }
}
