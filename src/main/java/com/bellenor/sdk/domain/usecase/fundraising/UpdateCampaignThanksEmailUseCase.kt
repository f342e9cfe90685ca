package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.fundraising.EditedThanksEmail
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for updating a campaign's thanks email.
 *
 * @param campaignId The ID of the campaign.
 * @param thanksEmail The new thanks email configuration.
 */
class UpdateCampaignThanksEmailUseCase(
  private val campaignId: String,
  private val thanksEmail: EditedThanksEmail,
) : ActionUseCase<Unit>() {
  /**
   * Resolved lazily on first use inside execute, so this use case can be constructed before
   * SdkKoin has a CampaignRepository registered.
   */
  private val repository: CampaignRepository by SdkKoin.inject()

  override suspend fun execute() {
    repository.updateCampaignThanksEmail(campaignId, thanksEmail)
  }
}
