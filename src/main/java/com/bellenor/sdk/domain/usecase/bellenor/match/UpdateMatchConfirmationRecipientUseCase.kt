/*
 * Wraps one recipient edit as an action use case: the constructor holds the ids and the edited
 * recipient, and execute hands them unchanged to the match-confirmation repository.
 */
package com.bellenor.sdk.domain.usecase.bellenor.match

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.match.EditedMatchConfirmationRecipient
import com.bellenor.sdk.domain.repository.MatchConfirmationRequestRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/** Updates one match-confirmation recipient. */
class UpdateMatchConfirmationRecipientUseCase(
    private val bellenorId: String,
    private val recipientId: String,
    private val recipient: EditedMatchConfirmationRecipient,
) : ActionUseCase<Unit>() {

    /**
     * Koin's inject delegate resolves this lazily on first access, so the repository must be
     * registered before execute runs, not before construction.
     */
    private val repository: MatchConfirmationRequestRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.updateRecipient(bellenorId, recipientId, recipient)
    }
}
