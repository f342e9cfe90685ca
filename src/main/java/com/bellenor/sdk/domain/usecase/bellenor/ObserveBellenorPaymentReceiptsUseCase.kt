/*
 * Streams the payment receipt list of one bellenor by forwarding the id fixed at construction to
 * the repository.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveBellenorPaymentReceiptsUseCase(
    private val bellenorId: String,
) : FlowUseCase<List<PaymentReceipt>> {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    /**
     * Each invoke asks the repository again rather than keeping a flow here.
     */
    override operator fun invoke(): Flow<List<PaymentReceipt>> = bellenorRepository.observePaymentReceipts(bellenorId)
}
