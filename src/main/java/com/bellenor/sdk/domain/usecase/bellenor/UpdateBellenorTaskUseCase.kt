/*
 * Fixes a bellenor id and an edited task at construction, then passes both to the repository's
 * updateTask when execute runs.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.EditedBellenorTask
import com.bellenor.sdk.domain.repository.BellenorRepository
import org.koin.core.component.inject

/**
 * Use case for updating a task on a bellenor.
 */
class UpdateBellenorTaskUseCase(
    private val bellenorId: String,
    private val task: EditedBellenorTask,
) : com.bellenor.sdk.domain.usecase.ActionUseCase<Unit>() {
    /**
     * Resolved lazily from the SDK's Koin container on first use, so a BellenorRepository must be
     * registered there before execute is called.
     */
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute() {
        bellenorRepository.updateTask(bellenorId, task)
    }
}
