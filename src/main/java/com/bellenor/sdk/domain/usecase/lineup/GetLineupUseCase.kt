/*
 * Streams one lineup by id from the lineup repository as a nullable value, so collectors must
 * handle null emissions themselves.
 */
package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.lineup.Lineup
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

internal class GetLineupUseCase(private val lineupId: String) : FlowUseCase<Lineup?> {

    /**
     * Koin resolves this lazily, on the first invoke.
     */
    private val repository by SdkKoin.inject<LineupRepository>()

    override operator fun invoke(): Flow<Lineup?> = repository.observeLineup(lineupId)

}
