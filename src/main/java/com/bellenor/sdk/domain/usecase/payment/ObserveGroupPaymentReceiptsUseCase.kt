/*
 * Exposes a paged stream of payment receipts for one group by returning the receipt repository's
 * group paging flow for the given group id.
 */
package com.bellenor.sdk.domain.usecase.payment

import androidx.paging.PagingData
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.repository.PaymentReceiptRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveGroupPaymentReceiptsUseCase(
    private val groupId: String,
) : FlowUseCase<PagingData<PaymentReceipt>> {
    /**
     * Resolved lazily from SdkKoin the first time invoke runs.
     */
    private val repository: PaymentReceiptRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<PagingData<PaymentReceipt>> {
        return repository.getGroupPagingFlow(groupId)
    }
}
