/*
 * Flags as inactive every campaign whose id was given at construction. The whole list goes to
 * CampaignTodoRepository.markAsInactive in a single call rather than one call per id.
 */
package com.bellenor.sdk.domain.usecase.usertodo

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignTodoRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class MarkCampaignTodoAsInactiveUseCase(private val campaignIds: List<String>) : ActionUseCase<Unit>() {

    private val repository: CampaignTodoRepository by SdkKoin.inject()

    override suspend fun execute() {
        return repository.markAsInactive(campaignIds)
    }
}
