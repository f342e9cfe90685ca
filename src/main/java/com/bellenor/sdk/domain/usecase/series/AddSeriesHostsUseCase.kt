package com.bellenor.sdk.domain.usecase.series

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.SeriesRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for adding profiles as hosts on an event within a series by [seriesId] and [ordinal].
 */
class AddSeriesHostsUseCase(
    private val seriesId: String,
    private val ordinal: Int,
    private val profileIds: Set<String>,
) : ActionUseCase<Unit>() {
    /**
     * Resolved lazily from SdkKoin on first use, so the SDK's Koin container must be started
     * before execute runs.
     */
    private val seriesRepository: SeriesRepository by SdkKoin.inject()

    override suspend fun execute() {
        seriesRepository.addHosts(seriesId, ordinal, profileIds)
    }
}
