package com.bellenor.usecase.usertodo

import com.bellenor.repository.usertodo.CampaignTodoRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * The same list reference is forwarded on every execute call.
 */
class MarkCampaignTodoAsInactiveUseCase(private val campaignIds: List<String>) : ActionUseCase<Unit>() {

    private val repository: CampaignTodoRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.markAsInactive(campaignIds)
    }
}
