package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for querying details of a single Bellenor object.
 */
public class QueryBellenorUseCase(
    private val bellenorId: String
) : ActionUseCase<Bellenor?>() {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    /**
     * Returns the full Bellenor for bellenorId; use QueryBellenorOverviewUseCase when only high-level
     * details are needed.
     */
    override suspend fun execute(): Bellenor? {
        return bellenorRepository.queryBellenor(bellenorId)
    }
}
