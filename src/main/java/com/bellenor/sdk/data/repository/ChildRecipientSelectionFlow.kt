/*
 * Regroups each emitted list of recipient selection rows into a map from memberOrProfileId to the
 * set of childBellenorId values selected for it, building a new map per list.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbBellenorChildRecipientSelection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ChildRecipientSelectionFlow(
    private val source: Flow<List<DbBellenorChildRecipientSelection>>,
) : Flow<HashMap<String, MutableSet<String>>> {
    override suspend fun collect(
        collector: FlowCollector<HashMap<String, MutableSet<String>>>,
    ) {
        // Rows (m1,c1), (m1,c2), (m2,c1) emit {m1={c1,c2}, m2={c1}}, so a child appears under
        // every recipient that selected it.
        source.collect { dbSelections ->
            collector.emit(
                dbSelections.groupByTo(HashMap()) { dbSelection ->
                    dbSelection.memberOrProfileId
                }.mapValuesTo(HashMap()) { (_, dbSelections) ->
                    dbSelections.mapTo(HashSet(dbSelections.size), DbBellenorChildRecipientSelection::childBellenorId)
                },
            )
        }
    }
}
