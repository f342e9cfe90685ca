package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbPlainPostOverview
import com.bellenor.sdk.domain.model.post.PlainPostOverview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that maps unpublished overview rows from [source] to domain models and collects into a
 * downstream collector.
 */
internal class UnpublishedPostsMappedFlow(
    private val source: Flow<List<DbPlainPostOverview>>,
) : Flow<List<PlainPostOverview>> {
    override suspend fun collect(collector: FlowCollector<List<PlainPostOverview>>) {
        // Each collect call wraps its own collector and collects source again, so mapping runs per
        // collector.
        source.collect(UnpublishedPostsMappedCollector(collector))
    }
}
