/*
 * Saves the given server by handing it to the ServerRepository when the use case executes. The
 * repository is resolved lazily from the SDK's Koin container.
 */
package com.bellenor.sdk.domain.usecase.utility

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.Server
import com.bellenor.sdk.domain.repository.ServerRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * A null server is passed on as it is, and execute returns Unit.
 */
internal class ChangeSavedServerUseCase(private val server: Server?) : ActionUseCase<Unit>() {
  private val repository: ServerRepository by SdkKoin.inject()

  override suspend fun execute() {
    repository.changeSavedServer(server)
  }
}
