package com.bellenor.sdk.domain.usecase.payment

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.repository.PaymentReceiptRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Observes a single payment receipt by identifier.
 *
 * @param receiptId Identifier of the receipt to observe.
 */
class ObservePaymentReceiptUseCase(
    private val receiptId: String,
) : FlowUseCase<PaymentReceipt?> {
    /**
     * Resolved lazily from SdkKoin on first invoke, not at construction.
     */
    private val repository: PaymentReceiptRepository by SdkKoin.inject()

    /**
     * Starts observing the payment receipt with the configured id.
     *
     * @return A flow of payment receipt data.
     */
    override operator fun invoke(): Flow<PaymentReceipt?> {
        // Emissions are non-null, so a missing receipt cannot arrive as a null value here.
        return repository.observePaymentReceipt(receiptId)
    }
}
