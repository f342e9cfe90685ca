/*
 * Marks one entry, chosen by the id passed at construction, as seen through a single suspending
 * repository call.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class MarkBellenorAsSeenUseCase(
    private val bellenorId: String,
) : ActionUseCase<Unit>() {
    /**
     * Koin resolves this lazily from SdkKoin when execute first reads it.
     */
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute() {
        bellenorRepository.markBellenorAsSeen(bellenorId)
    }
}
