/*
 * Adapts a flow of nullable database payment details into nullable EventPaymentDetails by passing
 * each upstream value to a PaymentDetailsCollector that wraps the downstream collector; the class
 * is private to this file.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbBellenorPaymentDetails
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps the source flow to Flow<EventPaymentDetails?>.
 */
private class PaymentDetailsFlow(
    private val flow: Flow<DbBellenorPaymentDetails?>,
) : Flow<EventPaymentDetails?> {
    override suspend fun collect(collector: FlowCollector<EventPaymentDetails?>) {
        flow.collect(PaymentDetailsCollector(collector))
    }
}
