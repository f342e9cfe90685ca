package com.bellenor.sdk.domain.usecase.usertodo

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.usertodo.GroupTodo
import com.bellenor.sdk.domain.repository.GroupTodoRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class RetrieveGroupTodoUseCase : ActionUseCase<GroupTodo?>() {
    private val repository: GroupTodoRepository by SdkKoin.inject()

    override suspend fun execute() = repository.retrieve()
}
