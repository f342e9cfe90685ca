package com.bellenor.sdk.domain.usecase.series

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.SeriesRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case: remove hosts from the occurrence at [ordinal] of a series. Resolves [SeriesRepository] via Koin.
 */
class RemoveSeriesHostsUseCase(
    private val seriesId: String,
    private val ordinal: Int,
    private val profileIds: Set<String>,
) : ActionUseCase<Unit>() {
    /**
     * Koin lookup is lazy; the repository is fetched only when execute runs.
     */
    private val seriesRepository: SeriesRepository by SdkKoin.inject()
    override suspend fun execute() {
        // Ordinal and profile IDs are forwarded unchanged; an empty set is passed through as is.
        seriesRepository.removeHosts(seriesId = seriesId, ordinal = ordinal, profileIds = profileIds)
    }
}
