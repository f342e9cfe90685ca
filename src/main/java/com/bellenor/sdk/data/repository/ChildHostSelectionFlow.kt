/*
 * Regroups each emitted list of host selection rows into a map from hostProfileId to the set of
 * childBellenorId values chosen under that host, building a new map per list.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbBellenorChildHostSelection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ChildHostSelectionFlow(
    private val source: Flow<List<DbBellenorChildHostSelection>>,
) : Flow<HashMap<String, MutableSet<String>>> {
    override suspend fun collect(
        collector: FlowCollector<HashMap<String, MutableSet<String>>>,
    ) {
        // Rows (h1,c1), (h1,c2), (h1,c1), (h2,c1) emit {h1={c1,c2}, h2={c1}}, so repeated pairs
        // collapse, and an empty list emits an empty map.
        source.collect { dbSelections ->
            collector.emit(
                dbSelections.groupByTo(HashMap()) { dbSelection ->
                    dbSelection.hostProfileId
                }.mapValuesTo(HashMap()) { (_, dbSelections) ->
                    dbSelections.mapTo(HashSet(dbSelections.size), DbBellenorChildHostSelection::childBellenorId)
                },
            )
        }
    }
}
