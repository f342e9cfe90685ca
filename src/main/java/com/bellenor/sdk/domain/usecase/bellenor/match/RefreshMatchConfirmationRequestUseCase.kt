/*
 * Runs a one-shot refresh of the match-confirmation request for a bellenorId fixed at construction
 * and hands back the repository's result, which may be null.
 */
package com.bellenor.sdk.domain.usecase.bellenor.match

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRequest
import com.bellenor.sdk.domain.repository.MatchConfirmationRequestRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use-case that refreshes match-confirmation request data through the repository.
 */
class RefreshMatchConfirmationRequestUseCase(
    private val bellenorId: String,
): ActionUseCase<MatchConfirmationRequest?>() {
    private val repository: MatchConfirmationRequestRepository by SdkKoin.inject()

    override suspend fun execute(): MatchConfirmationRequest? {
        // Returns whatever the refresh yields; nothing here catches errors from the repository, so
        // they leave this suspend call as thrown.
        return repository.refreshMatchConfirmationRequest(bellenorId)
    }
}
