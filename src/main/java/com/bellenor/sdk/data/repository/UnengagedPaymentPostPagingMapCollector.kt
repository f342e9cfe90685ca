package com.bellenor.sdk.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.bellenor.sdk.data.database.model.DbPaymentPostOverview
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.post.PaymentPostOverview
import kotlinx.coroutines.flow.FlowCollector

class UnengagedPaymentPostPagingMapCollector(
    private val collector: FlowCollector<PagingData<PaymentPostOverview>>,
) : FlowCollector<PagingData<DbPaymentPostOverview>> {
    override suspend fun emit(value: PagingData<DbPaymentPostOverview>) {
        // emit suspends until the downstream collector accepts the mapped PagingData, so upstream
        // waits on slow consumers.
        collector.emit(value.map { it.toDomain() })
    }
}
