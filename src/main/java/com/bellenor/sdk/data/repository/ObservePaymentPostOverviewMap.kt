/*
 * Turns a flow of nullable database payment post overviews into domain overviews: collecting it
 * collects the upstream once and passes each converted value to the caller's collector in upstream
 * order.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbPaymentPostOverview
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.post.PaymentPostOverview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObservePaymentPostOverviewMap(
    private val upstream: Flow<DbPaymentPostOverview?>,
) : Flow<PaymentPostOverview?> {
    override suspend fun collect(collector: FlowCollector<PaymentPostOverview?>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(
        private val downstream: FlowCollector<PaymentPostOverview?>,
    ) : FlowCollector<DbPaymentPostOverview?> {
        override suspend fun emit(value: DbPaymentPostOverview?) {
            downstream.emit(value?.toDomain())
        }
    }
}
