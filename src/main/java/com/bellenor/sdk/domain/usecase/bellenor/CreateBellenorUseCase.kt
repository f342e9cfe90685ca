package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.CreateBellenorResult
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.repository.GroupTodoRepository
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Creates a bellenor and records the group's event-created todo.
 *
 * @param request The edited bellenor to create
 */
class CreateBellenorUseCase(
    private val request: EditedBellenor
) : ActionUseCase<CreateBellenorResult>() {
    override suspend fun execute(): CreateBellenorResult {
        val result = bellenorRepository.createBellenor(request)

        todoRepository.setEventCreated(request.groupId)

        return result
    }

    /**
     * Resolved lazily from SdkKoin on first access, so Koin must be started before execute runs.
     */
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()
    private val todoRepository: GroupTodoRepository by SdkKoin.inject()
}
