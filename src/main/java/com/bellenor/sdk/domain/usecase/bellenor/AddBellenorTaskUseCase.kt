/*
 * Creates one task on a Bellenor from an EditedBellenorTask and returns the String that the
 * repository call yields.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.EditedBellenorTask
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/** Creates a task on a Bellenor. */
class AddBellenorTaskUseCase(
    private val bellenorId: String,
    private val task: EditedBellenorTask,
) : ActionUseCase<String>() {

    /**
     * Resolved lazily from SdkKoin when execute first reads it.
     */
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute(): String {
        // The repository's String is returned unchanged as this ActionUseCase's result.
        return bellenorRepository.addTask(bellenorId, task)
    }
}
