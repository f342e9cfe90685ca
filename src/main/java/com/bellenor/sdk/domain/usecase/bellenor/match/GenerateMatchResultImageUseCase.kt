package com.bellenor.sdk.domain.usecase.bellenor.match

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.match.MatchResultImage
import com.bellenor.sdk.domain.repository.BellenorRepository
import org.koin.core.component.inject

/**
 * Has the repository generate a result image for a bellenor; version defaults to 1 and is passed
 * through unchanged.
 */
class GenerateMatchResultImageUseCase(
    private val bellenorId: String,
    private val version: Int = 1,
) : com.bellenor.sdk.domain.usecase.ActionUseCase<MatchResultImage>() {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute(): MatchResultImage =
        bellenorRepository.generateMatchResultImage(bellenorId, version)
}
