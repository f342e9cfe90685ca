package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.lineup.Lineup
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Observes all lineups for one bellenorId; the list is whatever the repository emits, neither
 * filtered nor sorted here.
 */
internal class ObserveLineupsUseCase(private val bellenorId: String) : FlowUseCase<List<Lineup>> {

    private val repository: LineupRepository by SdkKoin.inject()

    override fun invoke(): Flow<List<Lineup>> {
        return repository.observeLineups(bellenorId)
    }
}
