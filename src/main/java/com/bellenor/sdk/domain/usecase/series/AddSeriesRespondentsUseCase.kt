package com.bellenor.sdk.domain.usecase.series

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.SeriesRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for adding members as respondents on an event within a series by [seriesId] and
 * [ordinal].
 */
class AddSeriesRespondentsUseCase(
    private val seriesId: String,
    private val ordinal: Int,
    private val memberIds: Set<String>,
) : ActionUseCase<Unit>() {
    private val seriesRepository: SeriesRepository by SdkKoin.inject()

    override suspend fun execute() {
        // The Set has already collapsed duplicate member IDs. An empty set is passed on as is, not
        // skipped.
        seriesRepository.addRespondents(seriesId, ordinal, memberIds)
    }
}
