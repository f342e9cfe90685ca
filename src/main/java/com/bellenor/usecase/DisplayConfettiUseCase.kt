/*
 * Decides whether to show confetti for the given campaigns by delegating to the campaign widget
 * repository.
 */
package com.bellenor.usecase

import com.bellenor.repository.CampaignWidgetRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class DisplayConfettiUseCase(
    private val campaigns: List<Campaign>?
) : ActionUseCase<Boolean>() {
    /**
     * Lazily resolved from SdkKoin on first use, so the repository must be registered before
     * execute runs.
     */
    private val repository by SdkKoin.inject<CampaignWidgetRepository>()

    override suspend fun execute(): Boolean = repository.needDisplayConfetti(campaigns)
}
