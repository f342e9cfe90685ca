package com.bellenor.vm

import com.bellenor.sdk.domain.usecase.usertodo.MarkCampaignTodoAsSplashedUseCase

/**
 * Marks the campaign splash as shown for the given campaign id.
 */
suspend fun FloatingWidgetViewModel.markCampaignSplashAsShown(
    campaignId: String
) {
    // A new use case is built on each call, bound to this campaign id.
    val markAsSplashedUseCase = MarkCampaignTodoAsSplashedUseCase(campaignId)
    markAsSplashedUseCase()
}
