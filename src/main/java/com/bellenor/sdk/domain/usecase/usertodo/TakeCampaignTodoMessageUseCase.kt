package com.bellenor.sdk.domain.usecase.usertodo

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignTodoRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class TakeCampaignTodoMessageUseCase : ActionUseCase<String?>() {
  private val repository: CampaignTodoRepository by SdkKoin.inject()

  /**
   * The repository result, null included, is returned without caching or change.
   */
  override suspend fun execute(): String? {
    return repository.takeMessage()
  }
}
