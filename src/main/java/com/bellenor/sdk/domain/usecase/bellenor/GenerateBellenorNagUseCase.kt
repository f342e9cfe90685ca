package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Generates the share link that an SMS reminder (nag) for a Bellenor event carries.
 */
class GenerateBellenorNagUseCase(
    private val bellenorId: String,
) : ActionUseCase<String>() {

    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute(): String {
        return checkNotNull(bellenorRepository.generateBellenorNagLink(bellenorId)) { "no nag link for $bellenorId" }
    }
}
