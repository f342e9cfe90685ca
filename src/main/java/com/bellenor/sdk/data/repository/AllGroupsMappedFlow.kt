/*
 * Wraps an upstream flow of group overview lists so that each collect call collects upstream and
 * maps every list to an id-keyed Group map through AllGroupsMappedCollector.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbGroupOverview
import com.bellenor.sdk.domain.model.group.Group
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllGroupsMappedFlow(private val upstream: Flow<List<DbGroupOverview>>) : Flow<HashMap<String, Group>> {
    override suspend fun collect(collector: FlowCollector<HashMap<String, Group>>) {
        upstream.collect(AllGroupsMappedCollector(collector))
    }
}
