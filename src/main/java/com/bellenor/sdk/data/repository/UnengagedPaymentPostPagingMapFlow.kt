/*
 * Presents a flow of database payment-post pages as a flow of domain pages by collecting it
 * through UnengagedPaymentPostPagingMapCollector.
 */
package com.bellenor.sdk.data.repository

import androidx.paging.PagingData
import com.bellenor.sdk.data.database.model.DbPaymentPostOverview
import com.bellenor.sdk.domain.model.post.PaymentPostOverview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnengagedPaymentPostPagingMapFlow(
    private val flow: Flow<PagingData<DbPaymentPostOverview>>,
) : Flow<PagingData<PaymentPostOverview>> {
    override suspend fun collect(collector: FlowCollector<PagingData<PaymentPostOverview>>) {
        // Upstream is collected only when this collect is called, with a fresh converting
        // collector wrapped around each downstream collector.
        flow.collect(UnengagedPaymentPostPagingMapCollector(collector))
    }
}
