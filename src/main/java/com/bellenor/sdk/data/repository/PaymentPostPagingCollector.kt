/*
 * Acts as the collector handed to an upstream flow of database paging data. It converts each
 * PagingData of DbPaymentPostOverview items into domain PaymentPostOverview items and emits the
 * result to the downstream collector.
 */
package com.bellenor.sdk.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.bellenor.sdk.data.database.model.DbPaymentPostOverview
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.post.PaymentPostOverview
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentPostPagingCollector(
    private val downstream: FlowCollector<PagingData<PaymentPostOverview>>,
) : FlowCollector<PagingData<DbPaymentPostOverview>> {
    override suspend fun emit(value: PagingData<DbPaymentPostOverview>) {
        downstream.emit(value.map { it.toDomain() })
    }
}
