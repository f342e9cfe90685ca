/*
 * Observes the list of lineup formations for a given teamSize as a Flow. The size is not checked
 * before it is forwarded, so a zero or negative value reaches the repository as given.
 */
package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.lineup.LineupFormation
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

internal class ObserveLineupFormationsUseCase(private val teamSize: Int) :
    FlowUseCase<List<LineupFormation>> {

    private val repository: LineupRepository by SdkKoin.inject()

    override fun invoke(): Flow<List<LineupFormation>> {
        return repository.observeLineupFormations(teamSize)
    }
}
