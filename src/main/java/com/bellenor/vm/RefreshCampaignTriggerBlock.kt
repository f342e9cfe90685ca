package com.bellenor.vm

import com.bellenor.sdk.domain.model.usertodo.CampaignSplash
import com.bellenor.sdk.domain.model.usertodo.CampaignTodo
import com.bellenor.sdk.domain.usecase.usertodo.CheckCampaignTodoReadyUseCase
import com.bellenor.sdk.domain.usecase.usertodo.RetrieveCampaignTodoUseCase

internal class RefreshCampaignTriggerBlock(
    private val model: FloatingWidgetViewModel,
) {

    suspend operator fun invoke() {
        val useCase = CheckCampaignTodoReadyUseCase()
        // Only a result of exactly true lets the refresh go on; otherwise a warning is logged and
        // the model is left unchanged.
        if (useCase.invoke() != true) {
            model.logger.warn(::campaignNotReadyMessage)
            return
        }

        model.logger.info { model.campaignRefreshingMessage() }

        val retrieveUseCase = RetrieveCampaignTodoUseCase(model.isCampaignSplashDisabled, model.campaignSyncRequired)
        val campaignTodo = retrieveUseCase()
        val splash = campaignTodo?.splash
        model.logger.info { campaignRefreshedMessage(campaignTodo, splash) }

        model.pendingTodoList.campaignTodo = campaignTodo
        model.campaignSyncRequired = false
        model.campaignRefreshed = true
        model.campaignMerged = false
        model.mergeWidgets()
    }

    private companion object {

        fun campaignNotReadyMessage(): String {
            return "campaign todo not ready"
        }

        fun FloatingWidgetViewModel.campaignRefreshingMessage(): String {
            return "refreshing campaign todo, splash disabled: $isCampaignSplashDisabled, sync required: $campaignSyncRequired"
        }

        fun campaignRefreshedMessage(campaignTodo: CampaignTodo?, splash: CampaignSplash?): String {
            return "refreshed campaign todo, splash: ${splash != null}, state: ${campaignTodo?.let { if (it.isActive) "active" else "inactive" }}"
        }

    }

}
