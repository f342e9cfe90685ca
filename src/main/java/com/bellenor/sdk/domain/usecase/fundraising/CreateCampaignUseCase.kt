/*
 * Creates a campaign from an edited campaign request and returns the Campaign that the campaign
 * repository produces for it.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.EditedCampaign
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class CreateCampaignUseCase(
  private val request: EditedCampaign,
) : ActionUseCase<Campaign>() {
  /**
   * Koin's inject delegate is lazy, so the repository is first resolved when execute reads it.
   */
  private val repository: CampaignRepository by SdkKoin.inject()

  override suspend fun execute(): Campaign = repository.createCampaign(request)
}
