/*
 * Asks CampaignTodoRepository whether any of the given campaign ids is active and returns that
 * Boolean unchanged; the repository alone decides the result for an empty list.
 */
package com.bellenor.usecase.usertodo

import com.bellenor.repository.usertodo.CampaignTodoRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ShouldDisplayCampaignConfettiUseCase(private val campaignIds: List<String>) : ActionUseCase<Boolean>() {

    private val repository by SdkKoin.inject<CampaignTodoRepository>()

    override suspend fun execute() = repository.anyActive(campaignIds)
}
