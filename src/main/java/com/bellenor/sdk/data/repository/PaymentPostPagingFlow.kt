/*
 * Exposes database paging data as a flow of domain payment post overviews. Each collect call
 * collects the upstream flow once, wrapping the caller's collector in PaymentPostPagingCollector
 * to map every emitted page.
 */
package com.bellenor.sdk.data.repository

import androidx.paging.PagingData
import com.bellenor.sdk.data.database.model.DbPaymentPostOverview
import com.bellenor.sdk.domain.model.post.PaymentPostOverview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentPostPagingFlow(
    private val upstream: Flow<PagingData<DbPaymentPostOverview>>,
) : Flow<PagingData<PaymentPostOverview>> {
    override suspend fun collect(collector: FlowCollector<PagingData<PaymentPostOverview>>) {
        upstream.collect(PaymentPostPagingCollector(collector))
    }
}
