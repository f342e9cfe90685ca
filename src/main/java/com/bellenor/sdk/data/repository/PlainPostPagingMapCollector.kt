package com.bellenor.sdk.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.bellenor.sdk.data.database.model.DbPlainPostOverview
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.post.PlainPostOverview
import kotlinx.coroutines.flow.FlowCollector

class PlainPostPagingMapCollector(
    private val collector: FlowCollector<PagingData<PlainPostOverview>>,
) : FlowCollector<PagingData<DbPlainPostOverview>> {
    override suspend fun emit(value: PagingData<DbPlainPostOverview>) {
        collector.emit(value.map { it.toDomain() })
    }
}
