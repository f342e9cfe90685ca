/*
 * Presents a flow of database plain-post pages as a flow of domain pages by collecting it through
 * PlainPostPagingMapCollector.
 */
package com.bellenor.sdk.data.repository

import androidx.paging.PagingData
import com.bellenor.sdk.data.database.model.DbPlainPostOverview
import com.bellenor.sdk.domain.model.post.PlainPostOverview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlainPostPagingMapFlow(
    private val flow: Flow<PagingData<DbPlainPostOverview>>,
) : Flow<PagingData<PlainPostOverview>> {
    override suspend fun collect(collector: FlowCollector<PagingData<PlainPostOverview>>) {
        // Upstream is collected only when this collect is called, with a fresh converting
        // collector wrapped around each downstream collector.
        flow.collect(PlainPostPagingMapCollector(collector))
    }
}
