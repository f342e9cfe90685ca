/*
 * Wraps an upstream flow of subgroup overview lists so that each collect call collects upstream
 * and maps every list to an id-keyed Subgroup map through AllSubgroupsMappedCollector.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbSubgroupOverview
import com.bellenor.sdk.domain.model.group.Subgroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllSubgroupsMappedFlow(private val upstream: Flow<List<DbSubgroupOverview>>) : Flow<HashMap<String, Subgroup>> {
    override suspend fun collect(collector: FlowCollector<HashMap<String, Subgroup>>) {
        upstream.collect(AllSubgroupsMappedCollector(collector))
    }
}
