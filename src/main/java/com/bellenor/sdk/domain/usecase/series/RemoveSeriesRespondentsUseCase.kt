package com.bellenor.sdk.domain.usecase.series

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.SeriesRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case: remove respondents from the occurrence at [ordinal] of a series. Resolves [SeriesRepository] via Koin.
 */
class RemoveSeriesRespondentsUseCase(
    private val seriesId: String,
    private val ordinal: Int,
    private val memberIds: Set<String>,
) : ActionUseCase<Unit>() {
    /**
     * Resolved lazily through Koin on first use.
     */
    private val seriesRepository: SeriesRepository by SdkKoin.inject()
    override suspend fun execute() {
        // Arguments are positional, so their order must match removeRespondents.
        seriesRepository.removeRespondents(seriesId, ordinal, memberIds)
    }
}
