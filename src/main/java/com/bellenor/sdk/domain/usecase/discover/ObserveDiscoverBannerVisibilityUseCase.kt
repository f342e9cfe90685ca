/*
 * Exposes the discover banner's visibility as a Boolean flow taken straight from the repository,
 * with no mapping or filtering added here.
 */
package com.bellenor.sdk.domain.usecase.discover

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.DiscoverRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveDiscoverBannerVisibilityUseCase : FlowUseCase<Boolean> {
  private val repository: DiscoverRepository by SdkKoin.inject()

  override fun invoke(): Flow<Boolean> = repository.observeBannerVisibility()
}
