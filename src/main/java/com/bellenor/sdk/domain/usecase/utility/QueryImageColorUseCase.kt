package com.bellenor.sdk.domain.usecase.utility

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.ImageColorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * UseCase for querying (loading) the stored color for a specific image URL.
 */
internal class QueryImageColorUseCase(
  private val imageUrl: String,
) : ActionUseCase<Int?>() {

  /**
   * Resolved lazily on first access, so constructing this use case does not touch Koin.
   */
  private val colorRepository: ImageColorRepository by SdkKoin.inject()

  /**
   * Execute color query for the given image URL.
   * @return The stored color for the image URL
   */
  override suspend fun execute(): Int? {
    // Each call queries the repository again; this class caches no result.
    return colorRepository.queryColor(imageUrl)
  }
}
