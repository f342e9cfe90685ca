package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class ExistsBellenorUseCase(
    private val bellenorId: String
): ActionUseCase<Boolean>() {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    /**
     * The result comes straight from the repository, checked only for this bellenor id.
     */
    override suspend fun execute(): Boolean {
        return bellenorRepository.existsBellenor(bellenorId)
    }
}
