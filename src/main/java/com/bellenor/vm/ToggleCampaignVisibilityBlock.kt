package com.bellenor.vm

import com.bellenor.sdk.domain.usecase.usertodo.ToggleCampaignTodoVisibilityUseCase

internal class ToggleCampaignVisibilityBlock(
    private val model: FloatingWidgetViewModel,
    private val campaignId: String,
) {

    suspend operator fun invoke() {
        // Logged before the toggle, so the id is recorded even if the use case throws. No model
        // flags change here.
        model.logger.info { campaignVisibilityMessage(campaignId) }

        val useCase = ToggleCampaignTodoVisibilityUseCase(campaignId)
        useCase()
    }

    internal companion object {

        fun campaignVisibilityMessage(campaignId: String): String {
            return "toggle campaign widget setting: $campaignId"
        }

    }

}
