/*
 * Exposes the paged receipts for received payments by returning the receipt repository's received
 * paging flow unchanged, with no filtering or mapping.
 */
package com.bellenor.sdk.domain.usecase.payment

import androidx.paging.PagingData
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.repository.PaymentReceiptRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveReceivedPaymentReceiptsUseCase : FlowUseCase<PagingData<PaymentReceipt>> {
    /**
     * Resolved lazily from SdkKoin on the first invoke, so SdkKoin must be set up before then.
     */
    private val repository: PaymentReceiptRepository by SdkKoin.inject()

    override fun invoke(): Flow<PagingData<PaymentReceipt>> {
        return repository.receivedPagingFlow
    }
}
