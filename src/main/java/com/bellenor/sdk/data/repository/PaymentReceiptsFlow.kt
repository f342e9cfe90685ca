package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbPaymentReceipt
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps DB receipts to domain PaymentReceipt.
 */
private class PaymentReceiptsFlow(
    private val flow: Flow<List<DbPaymentReceipt>>,
) : Flow<List<PaymentReceipt>> {
    override suspend fun collect(collector: FlowCollector<List<PaymentReceipt>>) {
        // Each collect call starts a fresh collection of the source, so the mapping runs
        // separately for every collector.
        flow.collect(
            object : FlowCollector<List<DbPaymentReceipt>> {
                override suspend fun emit(value: List<DbPaymentReceipt>) {
                    collector.emit(value.map { it.toDomain() })
                }
            },
        )
    }
}
