/*
 * Serves each bellenor's spotlight players from the local DAO as domain models. A refresh fetches
 * them from the API and replaces the stored rows in one transaction, then returns the fetched list
 * mapped back to domain models instead of reading the database again.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.BellenorDao
import com.bellenor.sdk.data.database.model.DbSpotlightPlayers
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.domain.model.bellenor.match.SpotlightPlayers
import com.bellenor.sdk.domain.repository.SpotlightPlayersRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class SpotlightPlayersRepositoryImpl(
  private val bellenorApi: BellenorApi,
  private val bellenorDao: BellenorDao,
  private val transactionManager: TransactionManager,
) : SpotlightPlayersRepository {

  override fun observeSpotlightPlayers(bellenorId: String): Flow<List<SpotlightPlayers>> {
    return bellenorDao.observeSpotlightPlayers(bellenorId).map { players -> players.map { it.toDomain() } }
  }

  override suspend fun refreshSpotlightPlayers(bellenorId: String): List<SpotlightPlayers> {
    // The fetch runs before the transaction opens, so if the API call throws, nothing is deleted
    // and the old rows stay.
    val dbSpotlightPlayers: List<DbSpotlightPlayers> =
      bellenorApi.getSpotlightPlayers(bellenorId).map { it.toDb() }

    // replace the stored spotlight players of this bellenor
    transactionManager.transaction {
      // Delete and insert share one transaction. An empty response simply clears this bellenor's
      // players, and the upsert is skipped.
      bellenorDao.deleteSpotlightPlayers(bellenorId)
      if (dbSpotlightPlayers.isNotEmpty()) bellenorDao.upsertSpotlightPlayers(dbSpotlightPlayers)
    }

    return dbSpotlightPlayers.map { it.toDomain() }
  }
}
