/*
 * Wraps one repository call that accepts or declines a single task on behalf of a recipient, as an
 * ActionUseCase that returns nothing.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RespondToBellenorTaskUseCase(
    private val bellenorId: String,
    private val taskId: String,
    private val recipientId: String,
    private val accepted: Boolean,
    private val message: String? = null,
) : ActionUseCase<Unit>() {
    /**
     * Resolved lazily from the SDK's Koin container on first access, so a BellenorRepository must
     * be registered there before execute runs.
     */
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute() {
        bellenorRepository.respondToBellenorTask(
            bellenorId = bellenorId,
            taskId = taskId,
            recipientId = recipientId,
            accepted = accepted,
            message = message
        )
    }
}
