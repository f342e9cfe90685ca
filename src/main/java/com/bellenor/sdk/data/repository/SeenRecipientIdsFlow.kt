/*
 * Turns each emitted list of seen-by rows into a set of recipient IDs, emitting one set for every
 * upstream list.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbBellenorSeenBy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps DB seen-by list to Flow<Set<String>> of recipient IDs.
 */
private class SeenRecipientIdsFlow(
    private val flow: Flow<List<DbBellenorSeenBy>>,
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        flow.collect(
            object : FlowCollector<List<DbBellenorSeenBy>> {
                override suspend fun emit(value: List<DbBellenorSeenBy>) {
                    // Empty IDs are dropped and duplicates collapse, so rows "a", "", "a", "b"
                    // yield {"a", "b"}; an empty list still emits an empty set.
                    val set =
                        value
                            .mapNotNull { dbSeenBy -> dbSeenBy.recipientId.takeIf { it.isNotEmpty() } }
                            .toSet()
                    collector.emit(set)
                }
            },
        )
    }
}
