/*
 * Observes one lineup formation, chosen by formationId, as a Flow of nullable values. The
 * repository's flow is returned directly, so nothing is filtered or mapped here.
 */
package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.lineup.LineupFormation
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

internal class ObserveLineupFormationUseCase(private val formationId: String) : FlowUseCase<LineupFormation?> {

    private val repository: LineupRepository by SdkKoin.inject()

    override fun invoke(): Flow<LineupFormation?> {
        return repository.observeLineupFormation(formationId)
    }
}
