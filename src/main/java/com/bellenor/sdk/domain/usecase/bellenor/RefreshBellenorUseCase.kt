/*
 * Keeps the bellenorId given at construction and hands it to the repository's refreshBellenor on
 * each execute, with the repository resolved lazily through SdkKoin.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Refreshes a single Bellenor.
 */
class RefreshBellenorUseCase(private val bellenorId: String) : ActionUseCase<Unit>() {

    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute() {
        bellenorRepository.refreshBellenor(bellenorId)
    }
}
