package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for refreshing the AR child events of a single Bellenor object.
 */
public class RefreshArChildEventsUseCase(
    private val bellenorId: String
) : ActionUseCase<Unit>() {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    /**
     * This only triggers the refresh and returns nothing, so callers must observe or query again
     * to see results.
     */
    override suspend fun execute() {
        bellenorRepository.refreshArChildEvents(bellenorId)
    }
}
