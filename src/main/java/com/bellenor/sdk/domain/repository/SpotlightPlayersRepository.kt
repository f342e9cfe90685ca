/*
 * Spotlight players for a bellenor are read either as a collected Flow or returned by a suspend
 * refresh.
 */
package com.bellenor.sdk.domain.repository

import com.bellenor.sdk.domain.model.bellenor.match.SpotlightPlayers
import kotlinx.coroutines.flow.Flow

interface SpotlightPlayersRepository {
    fun observeSpotlightPlayers(bellenorId: String): Flow<List<SpotlightPlayers>?>
    suspend fun refreshSpotlightPlayers(bellenorId: String): List<SpotlightPlayers>
}
