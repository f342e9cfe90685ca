/*
 * Exposes a group's task templates as a flow use case, implementing invoke rather than execute and
 * returning the repository's flow without collecting it.
 */
package com.bellenor.sdk.domain.usecase.bellenor.task

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/** Observes the task templates for a group. */
class ObserveTaskTemplatesUseCase(
    private val groupId: String,
) : FlowUseCase<List<TaskTemplate>?> {
    private val repository: BellenorRepository by SdkKoin.inject()

    /**
     * Each invoke asks the repository for the flow again; an emitted null list reaches collectors
     * unchanged.
     */
    override fun invoke(): Flow<List<TaskTemplate>?> =
        repository.observeTaskTemplates(groupId = groupId)
}
