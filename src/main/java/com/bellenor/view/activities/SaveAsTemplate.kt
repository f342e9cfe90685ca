/*
 * Creates a task template in the Bellenor's group by running CreateTaskTemplateUseCase, sending a
 * null groupId as an empty string.
 */
package com.bellenor.view.activities

import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate
import com.bellenor.sdk.domain.usecase.bellenor.task.CreateTaskTemplateUseCase

suspend fun saveAsTemplate(bellenor: Bellenor, template: TaskTemplate): TaskTemplate? =
    CreateTaskTemplateUseCase(bellenor.groupId.orEmpty(), template).invoke()
