package com.bellenor.sdk.domain.usecase.utility

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.ImageColorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * UseCase for saving a color for a specific image URL.
 */
internal class SaveImageColorUseCase(
  private val imageUrl: String,
  private val color: Int
) : ActionUseCase<Unit>() {

  /**
   * Resolved lazily on first access, when execute first runs.
   */
  private val colorRepository: ImageColorRepository by SdkKoin.inject()

  /**
   * Execute color save for the given image URL.
   */
  override suspend fun execute() {
    // URL and color are fixed at construction, so repeated execute calls save the same pair again.
    colorRepository.saveColor(imageUrl, color)
  }
}
