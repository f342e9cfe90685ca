/*
 * Looks up a single payment receipt by id through the receipt repository and returns the
 * repository's result as is, which may be null.
 */
package com.bellenor.sdk.domain.usecase.payment

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.repository.PaymentReceiptRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class QueryPaymentReceiptUseCase(
    private val receiptId: String,
) : ActionUseCase<PaymentReceipt?>() {
    /**
     * Koin's inject is lazy, so SdkKoin is queried only when execute first runs.
     */
    private val repository: PaymentReceiptRepository by SdkKoin.inject()

    override suspend fun execute(): PaymentReceipt? {
        return repository.queryPaymentReceipt(receiptId)
    }
}
