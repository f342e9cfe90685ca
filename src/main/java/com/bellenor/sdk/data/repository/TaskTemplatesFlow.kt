package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbTaskTemplate
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps DB task templates to domain TaskTemplate.
 */
private class TaskTemplatesFlow(
    private val flow: Flow<List<DbTaskTemplate>>,
) : Flow<List<TaskTemplate>> {
    override suspend fun collect(collector: FlowCollector<List<TaskTemplate>>) {
        flow.collect(
            object : FlowCollector<List<DbTaskTemplate>> {
                override suspend fun emit(value: List<DbTaskTemplate>) {
                    // Emission runs inside the upstream collection, so a slow or suspending
                    // downstream collector holds back the source.
                    collector.emit(value.map { it.toDomain() })
                }
            },
        )
    }
}
