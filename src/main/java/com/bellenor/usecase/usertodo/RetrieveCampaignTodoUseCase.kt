package com.bellenor.usecase.usertodo

import com.bellenor.model.pojo.CampaignTodo
import com.bellenor.repository.usertodo.CampaignTodoRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.ActionUseCase
import kotlinx.coroutines.flow.first
import org.koin.core.component.inject

class RetrieveCampaignTodoUseCase(
    private val ignoreSplash: Boolean,
    private val isRemoteAccessAllowed: Boolean
) : ActionUseCase<CampaignTodo?>() {

    private val campaignRepository by SdkKoin.inject<CampaignRepository>()

    private val todoRepository by SdkKoin.inject<CampaignTodoRepository>()

    override suspend fun execute(): CampaignTodo? {
        if (!Me.isAdult) {
            return null
        }

        // Use locally cached campaigns unless a remote refresh is allowed
        val campaigns = if (!isRemoteAccessAllowed) {
            // first() suspends until the flow emits once, then stops collecting, so only the
            // cached list at that moment is used.
            campaignRepository.observeOngoingCampaigns(null).first()
        } else {
            campaignRepository.refreshOngoingCampaigns(null)
        }
        return todoRepository.retrieve(campaigns, ignoreSplash)
    }
}
