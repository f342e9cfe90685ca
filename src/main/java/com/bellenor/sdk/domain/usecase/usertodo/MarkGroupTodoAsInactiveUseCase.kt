package com.bellenor.sdk.domain.usecase.usertodo

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupTodoRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class MarkGroupTodoAsInactiveUseCase : ActionUseCase<Unit>() {
    private val repository: GroupTodoRepository by SdkKoin.inject()

    /**
     * Passes false and, unlike the payment variant, takes no ids to narrow its scope.
     */
    override suspend fun execute() = repository.setActiveState(false)
}
