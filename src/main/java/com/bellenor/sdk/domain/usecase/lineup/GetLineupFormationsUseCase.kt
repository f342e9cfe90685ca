/*
 * Streams the lineup formations for a given team size by handing teamSize to the lineup repository
 * on every invoke.
 */
package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.lineup.LineupFormation
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

internal class GetLineupFormationsUseCase(private val teamSize: Int) : FlowUseCase<List<LineupFormation>> {

    private val repository by SdkKoin.inject<LineupRepository>()

    /**
     * teamSize is not checked here, so zero or negative values reach the repository as they are.
     */
    override operator fun invoke(): Flow<List<LineupFormation>> = repository.observeLineupFormations(teamSize)

}
