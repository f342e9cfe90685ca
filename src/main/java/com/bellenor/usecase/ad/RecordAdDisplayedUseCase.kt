package com.bellenor.usecase.ad

import com.bellenor.ad.AdUnit
import com.bellenor.repository.AdRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for recording when an ad is displayed to the user.
 */
class RecordAdDisplayedUseCase(
    private val unit: AdUnit,
) : ActionUseCase<Unit>() {

    /**
     * Resolved lazily from SdkKoin when execute first runs. Constructing this use case needs no
     * container.
     */
    private val repository: AdRepository by SdkKoin.inject()

    /**
     * Records the display of the ad unit in the repository.
     */
    override suspend fun execute() {
        repository.recordAdDisplayed(unit)
    }
}
