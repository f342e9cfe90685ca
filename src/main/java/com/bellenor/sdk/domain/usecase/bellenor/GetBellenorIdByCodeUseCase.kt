package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Looks up the id of the bellenor that a landing link's code stands for.
 */
class GetBellenorIdByCodeUseCase(
    private val code: String,
): ActionUseCase<String>() {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute(): String = bellenorRepository.getIdByCode(code)
}
