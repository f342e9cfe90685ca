/*
 * Records that one campaign's splash was shown by passing its id to the campaign widget repository
 * when executed.
 */
package com.bellenor.usecase

import com.bellenor.repository.CampaignWidgetRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RecordCampaignSplashShownUseCase(
    private val campaignId: String
) : ActionUseCase<Unit>() {
    private val repository by SdkKoin.inject<CampaignWidgetRepository>()

    override suspend fun execute() {
        repository.setSplashShown(campaignId)
    }
}
