package com.bellenor.sdk.domain.usecase.bellenor.match

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for clearing the match score on a bellenor.
 * This use case uses Koin dependency injection to obtain repository instances.
 *
 * @property bellenorId The unique identifier of the bellenor.
 */
class ClearMatchScoreUseCase(
    private val bellenorId: String,
) : ActionUseCase<Unit>() {
    /**
     * Lazy Koin lookup; nothing is resolved until execute runs.
     */
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    /**
     * Returns nothing, and errors from the repository propagate uncaught.
     */
    override suspend fun execute() {
        bellenorRepository.clearMatchScore(bellenorId)
    }
}
