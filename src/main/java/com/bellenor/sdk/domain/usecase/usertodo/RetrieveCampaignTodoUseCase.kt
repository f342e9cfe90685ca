package com.bellenor.sdk.domain.usecase.usertodo

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.usertodo.CampaignTodo
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.repository.CampaignTodoRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.ActionUseCase
import kotlinx.coroutines.flow.first
import org.koin.core.component.inject

/**
 * The local path reads only the first value the ongoing-campaigns flow emits, suspending until one
 * arrives.
 */
internal class RetrieveCampaignTodoUseCase(
    private val ignoreSplash: Boolean,
    private val isRemoteAccessAllowed: Boolean,
) : ActionUseCase<CampaignTodo?>() {
    private val campaignRepository: CampaignRepository by SdkKoin.inject()
    private val todoRepository: CampaignTodoRepository by SdkKoin.inject()

    override suspend fun execute(): CampaignTodo? = if (Me.isAdult) {
        // Refresh from the server when allowed, otherwise take the locally known campaigns
        val campaigns = if (isRemoteAccessAllowed) campaignRepository.refreshOngoingCampaigns(null) else campaignRepository.observeOngoingCampaigns(null).first()
        todoRepository.retrieve(campaigns, ignoreSplash)
    } else {
        null
    }
}
