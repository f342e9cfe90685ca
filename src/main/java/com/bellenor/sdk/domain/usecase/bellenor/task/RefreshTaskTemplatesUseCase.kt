package com.bellenor.sdk.domain.usecase.bellenor.task

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Refreshes the task templates of the group with the specified [groupId]
 */
internal class RefreshTaskTemplatesUseCase(private val groupId: String) : ActionUseCase<Unit>() {

    /* Repositories */

    private val repository by SdkKoin.inject<BellenorRepository>()

    /* Execution */

    override suspend fun execute() =
        repository.refreshTaskTemplates(groupId)
}
