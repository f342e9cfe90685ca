/*
 * Wraps a nullable group flow so that each value it emits, null included, is passed on in order as
 * DataState.update. Nothing is buffered, and the source is collected anew for every collector.
 */
package com.bellenor.sdk.ui.viewmodel.group

import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.util.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each group emitted by [source] to a DataState update.
 */
internal class GroupStateFlow(private val source: Flow<Group?>) : Flow<DataState<Group?>> {
    override suspend fun collect(collector: FlowCollector<DataState<Group?>>) {
        source.collect { group ->
            collector.emit(DataState.update(group))
        }
    }
}
