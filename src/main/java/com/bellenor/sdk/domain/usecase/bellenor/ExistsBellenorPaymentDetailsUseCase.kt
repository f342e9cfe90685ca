/*
 * Reports whether payment details exist for one bellenor, returning the repository's Boolean for
 * that id with no further checks.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class ExistsBellenorPaymentDetailsUseCase(private val bellenorId: String) :
    ActionUseCase<Boolean>() {
    /**
     * Lazily resolved from SdkKoin when execute first uses it.
     */
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute(): Boolean {
        return bellenorRepository.existsPaymentDetails(bellenorId)
    }
}
