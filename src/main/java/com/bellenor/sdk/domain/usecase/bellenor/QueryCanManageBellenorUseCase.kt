package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for querying whether the bellenor can be managed.
 */
public class QueryCanManageBellenorUseCase(
    private val bellenorId: String
) : ActionUseCase<Boolean>() {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    /**
     * bellenorId is forwarded unchanged, so an empty or unknown id gets whatever answer the
     * repository gives.
     */
    override suspend fun execute(): Boolean {
        return bellenorRepository.queryCanManageBellenor(bellenorId)
    }
}
