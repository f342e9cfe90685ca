package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.fundraising.EditedCampaign
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for updating a campaign.
 *
 * @param campaignId The ID of the campaign to update.
 * @param request The editable fields of the campaign.
 */
class UpdateCampaignUseCase(
  private val campaignId: String,
  private val request: EditedCampaign,
) : ActionUseCase<Unit>() {
  private val repository: CampaignRepository by SdkKoin.inject()

  /**
   * Passes the stored id and request unchanged; any repository failure propagates out of execute,
   * since nothing here catches it.
   */
  override suspend fun execute() {
    repository.updateCampaign(campaignId, request)
  }
}
