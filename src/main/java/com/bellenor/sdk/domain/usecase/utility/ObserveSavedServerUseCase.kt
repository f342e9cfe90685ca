/*
 * Exposes the repository's saved-server stream as a Flow of nullable Server. The repository is
 * resolved lazily from the SDK's Koin container.
 */
package com.bellenor.sdk.domain.usecase.utility

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.Server
import com.bellenor.sdk.domain.repository.ServerRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

internal class ObserveSavedServerUseCase : FlowUseCase<Server?> {
  private val repository: ServerRepository by SdkKoin.inject()

  /**
   * Each call asks the repository again, and nothing is cached here.
   */
  override fun invoke(): Flow<Server?> = repository.observeSavedServer()
}
