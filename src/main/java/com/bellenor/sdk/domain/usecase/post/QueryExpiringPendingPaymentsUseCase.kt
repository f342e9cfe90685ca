/*
 * Runs the repository's expiring-pending-payments query as an action use case and hands back its
 * result unchanged.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for querying expiring pending payments.
 */
internal class QueryExpiringPendingPaymentsUseCase : ActionUseCase<Any?>() {
    /**
     * Resolved lazily from SdkKoin on first access, not at construction.
     */
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute(): Any? {
        return postRepository.queryExpiringPendingPayments()
    }
}
