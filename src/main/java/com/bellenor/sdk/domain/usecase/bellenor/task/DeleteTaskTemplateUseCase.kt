/*
 * Removes a set of task templates from one group through a single repository call and returns
 * nothing.
 */
package com.bellenor.sdk.domain.usecase.bellenor.task

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/** Deletes task templates from a group. */
class DeleteTaskTemplateUseCase(
    private val groupId: String,
    private val templateIds: Set<String>,
) : ActionUseCase<Unit>() {
    private val repository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute() {
        // The whole set goes in one call, and an empty set is still forwarded since nothing here
        // checks its size.
        repository.deleteTaskTemplate(groupId = groupId, templateIds = templateIds)
    }
}
