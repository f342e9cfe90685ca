/*
 * Turns a payment-receipt refresh for one fixed bellenorId into an ActionUseCase whose execute
 * forwards that id to the repository.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RefreshBellenorPaymentReceiptsUseCase(private val bellenorId: String) : ActionUseCase<Unit>() {

    /**
     * Koin's lazy delegate, resolved from SdkKoin on first access during execute.
     */
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute() {
        bellenorRepository.refreshPaymentReceipts(bellenorId)
    }
}
