/*
 * Streams one lineup formation by id from the lineup repository and, unlike the assets use case,
 * keeps null emissions, so collectors must handle null.
 */
package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.lineup.LineupFormation
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

internal class GetLineupFormationUseCase(private val formationId: String) : FlowUseCase<LineupFormation?> {

    private val repository by SdkKoin.inject<LineupRepository>()

    /**
     * Nothing is filtered or cached here, and each invoke calls observeLineupFormation again.
     */
    override operator fun invoke(): Flow<LineupFormation?> = repository.observeLineupFormation(formationId)

}
