package com.bellenor.sdk.domain.usecase.usertodo

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupTodoRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class CheckGroupHasTodoUseCase(private val groupId: String) : ActionUseCase<Boolean>() {

    private val repository: GroupTodoRepository by SdkKoin.inject()

    override suspend fun execute(): Boolean {
        // True only when this id equals the repository's initial group; a null initial group never
        // matches.
        return groupId == repository.initialGroup
    }
}
