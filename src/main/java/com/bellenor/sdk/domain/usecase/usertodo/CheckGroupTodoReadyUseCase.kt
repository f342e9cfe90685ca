package com.bellenor.sdk.domain.usecase.usertodo

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupTodoRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class CheckGroupTodoReadyUseCase : ActionUseCase<Boolean>() {

    private val repository: GroupTodoRepository by SdkKoin.inject()

    /**
     * Passes the group repository's readiness straight through, with no check of its own.
     */
    override suspend fun execute(): Boolean {
        return repository.isReady()
    }
}
