/*
 * Stores the campaign to-do message from TakeCampaignTodoMessageUseCase on the view model and logs
 * it.
 */
package com.bellenor.vm

import com.bellenor.sdk.domain.usecase.usertodo.TakeCampaignTodoMessageUseCase

class CampaignMessageUpdate(private val model: FloatingWidgetViewModel) {
    suspend fun run() {
        // A null result returns before the assignment, so the previous message stays and nothing
        // is logged.
        model.currentCampaignMessage = TakeCampaignTodoMessageUseCase().invoke() ?: return
        model.logger.info { formatCampaignMessageLog(model) }
    }

    companion object {
        private fun formatCampaignMessageLog(model: FloatingWidgetViewModel): String =
            "update campaign message: ${model.currentCampaignMessage}"
    }
}
