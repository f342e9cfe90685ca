/*
 * Forwards a new task template for one group to the repository and returns the repository's
 * nullable result.
 */
package com.bellenor.sdk.domain.usecase.bellenor.task

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/** Creates a new task template in a group. */
class CreateTaskTemplateUseCase(
    private val groupId: String,
    private val template: TaskTemplate,
) : ActionUseCase<TaskTemplate?>() {
    private val repository: BellenorRepository by SdkKoin.inject()

    /**
     * A null from the repository is returned as is; this use case adds no fallback value of its
     * own.
     */
    override suspend fun execute(): TaskTemplate? =
        repository.createTaskTemplate(
            groupId = groupId,
            template = template,
        )
}
