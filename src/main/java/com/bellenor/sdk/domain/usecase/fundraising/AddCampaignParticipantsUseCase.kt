/*
 * Adds participants to a campaign through a single campaign repository call.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class AddCampaignParticipantsUseCase(
  private val campaignId: String,
  private val participantIds: Collection<String>,
) : ActionUseCase<Unit>() {
  private val repository: CampaignRepository by SdkKoin.inject()

  override suspend fun execute() {
    // The collection is passed as given; empty or duplicate ids are not filtered here.
    repository.addCampaignParticipants(campaignId, participantIds)
  }
}
