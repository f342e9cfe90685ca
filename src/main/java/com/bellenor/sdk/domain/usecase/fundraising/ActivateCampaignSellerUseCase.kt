/*
 * Activates a seller on a campaign by passing the campaign id, sales link and seller short id,
 * fixed at construction, to the campaign repository.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ActivateCampaignSellerUseCase(
  private val campaignId: String,
  private val salesLink: String,
  private val sellerShortId: String,
) : ActionUseCase<Unit>() {
  private val repository: CampaignRepository by SdkKoin.inject()

  override suspend fun execute() {
    // The three strings go unchanged and in constructor order; no check is made on them here.
    repository.activateCampaignSeller(campaignId, salesLink, sellerShortId)
  }
}
