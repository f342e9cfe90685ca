/*
 * Wraps one repository call as an action: running it passes the group id and template to the
 * injected BellenorRepository's update and returns the resulting TaskTemplate.
 */
package com.bellenor.sdk.domain.usecase.bellenor.task

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * The repository is resolved lazily from SdkKoin on first execute, so that Koin setup must exist
 * by then.
 */
internal class UpdateTaskTemplateUseCase(
    private val groupId: String,
    private val template: TaskTemplate
) :
        ActionUseCase<TaskTemplate>() {

    /* Repositories */

    private val repository by SdkKoin.inject<BellenorRepository>()

    /* Execution */

    override suspend fun execute() =
        repository.updateTaskTemplate(groupId, template)
}
