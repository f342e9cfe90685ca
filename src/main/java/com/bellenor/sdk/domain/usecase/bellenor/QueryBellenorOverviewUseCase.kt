/*
 * Passes the id fixed at construction to the repository and returns its overview unchanged,
 * including null. The repository is injected lazily from SdkKoin, so nothing is looked up until
 * execute first runs.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for querying high-level details of a single Bellenor object.
 */
public class QueryBellenorOverviewUseCase(
    private val bellenorId: String
) : ActionUseCase<BellenorOverview?>() {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute(): BellenorOverview? {
        return bellenorRepository.queryBellenorOverview(bellenorId)
    }
}
