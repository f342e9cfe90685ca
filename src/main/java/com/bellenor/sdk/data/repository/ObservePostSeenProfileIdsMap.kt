/*
 * Maps each emitted list of seen-by rows to the set of their profile ids, emitting one set per
 * list.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbPostSeenBy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObservePostSeenProfileIdsMap(
    private val upstream: Flow<List<DbPostSeenBy>>,
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(
        private val downstream: FlowCollector<Set<String>>,
    ) : FlowCollector<List<DbPostSeenBy>> {
        override suspend fun emit(value: List<DbPostSeenBy>) {
            // Empty ids drop out and duplicates collapse, so ids a, a and an empty id give {a}; an
            // empty list gives an empty set.
            downstream.emit(value.mapNotNull { it.profileId.takeIf(String::isNotEmpty) }.toSet())
        }
    }
}
