/*
 * Action use case that toggles the widget setting for one campaign ID, passing it unchanged to the
 * injected repository.
 */
package com.bellenor.usecase

import com.bellenor.repository.CampaignWidgetRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ToggleCampaignWidgetUseCase(
    private val campaignId: String
) : ActionUseCase<Unit>() {

    /**
     * Resolved lazily from SdkKoin on first access, which happens inside execute.
     */
    private val repository: CampaignWidgetRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.toggleWidgetSetting(campaignId)
    }
}
