/*
 * Converts each emitted list of group overview rows into a new id-keyed map of domain Groups and
 * forwards that map downstream.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbGroupOverview
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.group.Group
import kotlinx.coroutines.flow.FlowCollector

class AllGroupsMappedCollector(private val collector: FlowCollector<HashMap<String, Group>>) : FlowCollector<List<DbGroupOverview>> {
    override suspend fun emit(value: List<DbGroupOverview>) {
        val map = hashMapOf<String, Group>()
        for (groupOverview in value) {
            // Duplicate ids keep the last row's Group; an empty list still emits an empty map.
            map[groupOverview.id] = groupOverview.toDomain()
        }
        collector.emit(map)
    }
}
