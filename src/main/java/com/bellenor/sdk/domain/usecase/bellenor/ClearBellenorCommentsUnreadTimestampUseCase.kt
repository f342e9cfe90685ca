package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import org.koin.core.component.inject

internal class ClearBellenorCommentsUnreadTimestampUseCase(
    private val bellenorId: String,
) {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    /**
     * Non-suspending, so callable outside a coroutine, unlike the ActionUseCase-based bellenor
     * actions.
     */
    operator fun invoke() {
        bellenorRepository.clearCommentsUnreadTimestamp(bellenorId)
    }
}
