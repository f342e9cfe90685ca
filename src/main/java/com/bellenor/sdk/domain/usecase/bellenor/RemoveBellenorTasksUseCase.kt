/*
 * Removes a set of tasks from one Bellenor through the repository, with the Bellenor id and task
 * ids fixed at construction.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class RemoveBellenorTasksUseCase(
    private val bellenorId: String,
    private val taskIds: Set<String>
) : ActionUseCase<Unit>() {

    /**
     * Injected lazily from SdkKoin, so the lookup happens on first use rather than at
     * construction.
     */
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute() {
        bellenorRepository.removeTasks(
            bellenorId = bellenorId,
            taskIds = taskIds
        )
    }
}
