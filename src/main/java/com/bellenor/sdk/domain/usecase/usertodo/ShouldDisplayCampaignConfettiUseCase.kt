/*
 * Answers whether confetti should show by asking the campaign repository whether any of the given
 * campaign ids is active, forwarding the list exactly as passed in.
 */
package com.bellenor.sdk.domain.usecase.usertodo

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignTodoRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ShouldDisplayCampaignConfettiUseCase(
  private val campaignIds: List<String>,
) : ActionUseCase<Boolean>() {
  private val repository: CampaignTodoRepository by SdkKoin.inject()

  override suspend fun execute(): Boolean {
    return repository.anyActive(campaignIds)
  }
}
