/*
 * Removes chosen assignments from one task of one Bellenor through the repository, with all three
 * ids set at construction.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class RemoveBellenorTaskAssignmentsUseCase(
    private val bellenorId: String,
    private val taskId: String,
    private val assignmentIds: Set<String>
) : ActionUseCase<Unit>() {

    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    /**
     * Passes the set as given, so an empty set is still sent on, since nothing here checks its
     * size.
     */
    override suspend fun execute() {
        bellenorRepository.removeTaskAssignments(
            bellenorId = bellenorId,
            taskId = taskId,
            assignmentIds = assignmentIds
        )
    }
}
