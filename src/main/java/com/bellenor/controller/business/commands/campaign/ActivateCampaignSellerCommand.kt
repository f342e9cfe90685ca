/*
 * Builds the SDK's ActivateCampaignSellerUseCase from the campaign id, sales link and seller short
 * id, and invokes it. The command stores nothing, dispatches no event and returns Unit.
 */
package com.bellenor.controller.business.commands.campaign

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.sdk.domain.usecase.fundraising.ActivateCampaignSellerUseCase

/**
 * Activates the seller of a campaign through the SDK's use case.
 */
class ActivateCampaignSellerCommand(
    controller: SessionController,
    private val campaignId: String,
    private val salesLink: String,
    private val sellerShortId: String,
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        ActivateCampaignSellerUseCase(campaignId, salesLink, sellerShortId)()
    }
}
