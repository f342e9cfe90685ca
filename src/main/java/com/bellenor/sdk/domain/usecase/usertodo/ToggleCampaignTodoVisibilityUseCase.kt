package com.bellenor.sdk.domain.usecase.usertodo

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignTodoRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ToggleCampaignTodoVisibilityUseCase(
  private val campaignId: String,
) : ActionUseCase<Unit>() {
  /**
   * The repository is resolved lazily from SdkKoin on first execute, not at construction.
   */
  private val repository: CampaignTodoRepository by SdkKoin.inject()

  override suspend fun execute() {
    repository.toggleVisibility(campaignId)
  }
}
