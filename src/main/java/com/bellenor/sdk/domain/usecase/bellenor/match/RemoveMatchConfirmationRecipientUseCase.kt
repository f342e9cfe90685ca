package com.bellenor.sdk.domain.usecase.bellenor.match

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.MatchConfirmationRequestRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use-case that removes a recipient from the match-confirmation request.
 */
class RemoveMatchConfirmationRecipientUseCase(
    private val bellenorId: String,
    private val recipientId: String,
) : ActionUseCase<Unit>() {
    private val repository: MatchConfirmationRequestRepository by SdkKoin.inject()

    override suspend fun execute() {
        // Both ids are fixed at construction; removing another recipient, or from another bellenor,
        // needs a new instance.
        repository.removeRecipient(bellenorId, recipientId)
    }
}
