/*
 * Closes the discover banner through one call to the discover repository; it takes no arguments
 * and returns Unit.
 */
package com.bellenor.sdk.domain.usecase.discover

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.DiscoverRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class CloseDiscoverBannerUseCase : ActionUseCase<Unit>() {
  private val repository: DiscoverRepository by SdkKoin.inject()

  override suspend fun execute() {
    repository.closeBanner()
  }
}
