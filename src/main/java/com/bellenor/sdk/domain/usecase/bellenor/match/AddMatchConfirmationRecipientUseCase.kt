package com.bellenor.sdk.domain.usecase.bellenor.match

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.match.EditedMatchConfirmationRecipient
import com.bellenor.sdk.domain.repository.MatchConfirmationRequestRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for adding a recipient to a match confirmation request.
 * This use case uses Koin dependency injection to obtain repository instances.
 *
 * @property bellenorId The unique identifier of the event/bellenor.
 * @property recipient The recipient to add.
 */
class AddMatchConfirmationRecipientUseCase(
    private val bellenorId: String,
    private val recipient: EditedMatchConfirmationRecipient,
) : ActionUseCase<Unit>() {
    /**
     * Resolved lazily from Koin on first access, so constructing this use case needs no Koin
     * lookup.
     */
    private val repository: MatchConfirmationRequestRepository by SdkKoin.inject()

    /**
     * Repository failures are not caught here; they reach whoever calls execute.
     */
    override suspend fun execute() {
        repository.addRecipient(bellenorId, recipient)
    }
}
