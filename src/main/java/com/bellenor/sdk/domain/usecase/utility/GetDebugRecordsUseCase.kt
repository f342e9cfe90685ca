/*
 * Reads the debug records as one String from the DebugRecordsRepository, which is resolved lazily
 * through the SDK's Koin container.
 */
package com.bellenor.sdk.domain.usecase.utility

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.DebugRecordsRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class GetDebugRecordsUseCase : ActionUseCase<String>() {
  private val repository: DebugRecordsRepository by SdkKoin.inject()

  /**
   * The repository's text is returned unchanged.
   */
  override suspend fun execute(): String = repository.getRecords()
}
