/*
 * Exposes the MatchConfirmationRequest for one bellenorId, fixed at construction, as a Flow from
 * the repository, so callers collect its updates instead of fetching once.
 */
package com.bellenor.sdk.domain.usecase.bellenor.match

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRequest
import com.bellenor.sdk.domain.repository.MatchConfirmationRequestRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Use-case that provides observable [MatchConfirmationRequest] for a given bellenor.
 */
class ObserveMatchConfirmationRequestUseCase(
    private val bellenorId: String,
) : FlowUseCase<MatchConfirmationRequest?> {
    /**
     * Resolved lazily through SdkKoin, so the repository binding must be registered before invoke
     * first runs.
     */
    private val repository: MatchConfirmationRequestRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<MatchConfirmationRequest?> {
        // Returns the repository's flow unchanged; null elements reach collectors as they are.
        return repository.observeMatchConfirmationRequest(bellenorId)
    }
}
