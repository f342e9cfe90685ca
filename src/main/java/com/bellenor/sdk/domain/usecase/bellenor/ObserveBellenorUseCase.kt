package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveBellenorUseCase(
    private val bellenorId: String,
) : FlowUseCase<Bellenor?> {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    /**
     * Each call to invoke asks the repository anew for a flow for the same bellenorId.
     */
    override operator fun invoke(): Flow<Bellenor?> = bellenorRepository.observeBellenor(bellenorId)
}
