package com.bellenor.sdk.domain.usecase.usertodo

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupTodoRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class MarkGroupTodoAsActiveUseCase : ActionUseCase<Unit>() {
    private val repository: GroupTodoRepository by SdkKoin.inject()

    /**
     * Always passes true; the inactive variant passes false to the same repository call.
     */
    override suspend fun execute() = repository.setActiveState(true)
}
