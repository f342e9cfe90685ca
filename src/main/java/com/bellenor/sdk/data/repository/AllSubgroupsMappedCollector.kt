/*
 * Converts each emitted list of subgroup overview rows into a new id-keyed map of domain Subgroups
 * and forwards that map downstream.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbSubgroupOverview
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.group.Subgroup
import kotlinx.coroutines.flow.FlowCollector

class AllSubgroupsMappedCollector(private val collector: FlowCollector<HashMap<String, Subgroup>>) : FlowCollector<List<DbSubgroupOverview>> {
    override suspend fun emit(value: List<DbSubgroupOverview>) {
        val map = hashMapOf<String, Subgroup>()
        for (subgroupOverview in value) {
            // Duplicate ids keep the last row's Subgroup; an empty list still emits an empty map.
            map[subgroupOverview.id] = subgroupOverview.toDomain()
        }
        collector.emit(map)
    }
}
