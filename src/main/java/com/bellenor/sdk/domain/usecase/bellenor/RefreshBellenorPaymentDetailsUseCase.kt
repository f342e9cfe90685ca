package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for refreshing payment details of a single Bellenor object.
 */
public class RefreshBellenorPaymentDetailsUseCase(
    private val bellenorId: String
) : ActionUseCase<Unit>() {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    /**
     * No result is returned, and bellenorId is passed through without any check here.
     */
    override suspend fun execute() {
        bellenorRepository.refreshPaymentDetails(bellenorId)
    }
}
