/*
 * Wraps a downstream collector so that each emitted payment details row reaches it converted to
 * its domain form.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbBellenorPaymentDetails
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentDetailsCollector(
    private val collector: FlowCollector<EventPaymentDetails?>,
) : FlowCollector<DbBellenorPaymentDetails?> {
    override suspend fun emit(dbPaymentDetails: DbBellenorPaymentDetails?) {
        // A null row is forwarded as null and is not mapped.
        collector.emit(dbPaymentDetails?.toDomain())
    }
}
