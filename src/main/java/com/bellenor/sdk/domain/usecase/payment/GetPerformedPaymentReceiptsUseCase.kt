package com.bellenor.sdk.domain.usecase.payment

import androidx.paging.PagingData
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.repository.PaymentReceiptRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Fetches paginated receipts for performed payments.
 *
 * Emission:
 * - Flow emitting [PagingData] of performed payment receipts.
 */
class GetPerformedPaymentReceiptsUseCase : FlowUseCase<PagingData<PaymentReceipt>> {
    /**
     * Lazy Koin lookup: construction needs no loaded module, but the first invoke does.
     */
    private val repository: PaymentReceiptRepository by SdkKoin.inject()

    /**
     * The use case applies no filtering of its own.
     */
    override fun invoke(): Flow<PagingData<PaymentReceipt>> = repository.performedPagingFlow
}
