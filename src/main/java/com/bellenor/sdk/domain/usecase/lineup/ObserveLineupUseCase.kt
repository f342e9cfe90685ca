/*
 * Observes a single lineup, chosen by lineupId, as a Flow of nullable Lineup. The repository's
 * flow is returned untouched, so nothing is filtered or mapped in this class.
 */
package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.lineup.Lineup
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

internal class ObserveLineupUseCase(private val lineupId: String) : FlowUseCase<Lineup?> {

    private val repository: LineupRepository by SdkKoin.inject()

    override fun invoke(): Flow<Lineup?> {
        return repository.observeLineup(lineupId)
    }
}
