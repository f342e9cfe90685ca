/*
 * Hands callers the repository's Flow of spotlight-player lists for the bellenorId given at
 * construction, adding no transformation of its own.
 */
package com.bellenor.sdk.domain.usecase.bellenor.match

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.match.SpotlightPlayers
import com.bellenor.sdk.domain.repository.SpotlightPlayersRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Use-case that provides observable spotlight players for a given bellenor.
 */
class ObserveSpotlightPlayersUseCase(
    private val bellenorId: String,
): FlowUseCase<List<SpotlightPlayers>?> {
    /**
     * Delegated to SdkKoin.inject, so the lookup happens on first use rather than at construction.
     */
    private val repository: SpotlightPlayersRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<List<SpotlightPlayers>?> {
        // A null list from the repository is passed on to collectors unchanged.
        return repository.observeSpotlightPlayers(bellenorId)
    }
}
