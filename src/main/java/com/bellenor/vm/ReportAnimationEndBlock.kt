/*
 * After an animation ends, asks whether confetti should be shown for the given campaigns, passing
 * only their ids. If so, it dispatches a display-confetti event through the event center;
 * otherwise it does nothing.
 */
package com.bellenor.vm

import com.bellenor.controller.EventCenter
import com.bellenor.controller.events.common.DisplayConfettiEvent
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.usecase.usertodo.ShouldDisplayCampaignConfettiUseCase

internal class ReportAnimationEndBlock(
    private val campaigns: List<Campaign>,
    private val model: FloatingWidgetViewModel,
) {

    suspend operator fun invoke() {
        val useCase = ShouldDisplayCampaignConfettiUseCase(campaigns.map(Campaign::id))
        if (useCase()) {
            model.logger.info("need to display confetti")
            EventCenter.dispatchEvent(DisplayConfettiEvent())
        }
    }

}
