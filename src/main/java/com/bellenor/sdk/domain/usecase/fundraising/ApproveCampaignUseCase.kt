/*
 * Approves the campaign with the id given at construction by delegating to the campaign
 * repository; the call yields no value.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ApproveCampaignUseCase(
  private val campaignId: String,
) : ActionUseCase<Unit>() {
  private val repository: CampaignRepository by SdkKoin.inject()

  override suspend fun execute() {
    repository.approveCampaign(campaignId)
  }
}
