/*
 * Asks the repository to send the match-confirmation request for the bellenorId fixed at
 * construction; it returns no result.
 */
package com.bellenor.sdk.domain.usecase.bellenor.match

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.MatchConfirmationRequestRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use-case that sends a match-confirmation request.
 */
class SendMatchConfirmationRequestUseCase(
    private val bellenorId: String,
) : ActionUseCase<Unit>() {
    private val repository: MatchConfirmationRequestRepository by SdkKoin.inject()

    override suspend fun execute() {
        // Failures from the send are not caught here and leave execute as thrown.
        repository.sendMatchConfirmationRequest(bellenorId)
    }
}
