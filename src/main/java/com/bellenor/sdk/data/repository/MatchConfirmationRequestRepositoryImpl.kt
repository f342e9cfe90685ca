/*
 * Keeps a local copy of each match confirmation request, keyed by bellenorId, in step with the
 * server. Each changing call first calls the API and then stores the returned request through
 * saveMatchConfirmationRequest. Observers of observeMatchConfirmationRequest therefore get updates
 * from the database, not from the call itself. refreshMatchConfirmationRequest fetches, stores and
 * returns the current request.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.dao.MatchConfirmationRequestDao
import com.bellenor.sdk.data.database.model.DbMatchConfirmationRequest
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.domain.model.bellenor.match.EditedMatchConfirmationRecipient
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRequest
import com.bellenor.sdk.domain.repository.MatchConfirmationRequestRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

internal class MatchConfirmationRequestRepositoryImpl(
  private val dao: MatchConfirmationRequestDao,
  private val api: BellenorApi,
) : MatchConfirmationRequestRepository {

  override suspend fun addRecipient(bellenorId: String, recipient: EditedMatchConfirmationRecipient) {
    // If the API call throws, nothing is saved and the stored copy stays as it was.
    saveMatchConfirmationRequest(bellenorId, api.addMatchConfirmationRequestRecipient(bellenorId, recipient))
  }

  override fun observeMatchConfirmationRequest(bellenorId: String): Flow<MatchConfirmationRequest> {
    // Emissions with no row, or with a null detail, are skipped, so a collector receives nothing
    // until a request has been stored.
    return dao.getFlowByBellenorId(bellenorId).mapNotNull { dbMatchConfirmationRequest ->
      dbMatchConfirmationRequest?.detail
    }
  }

  override suspend fun refreshMatchConfirmationRequest(bellenorId: String): MatchConfirmationRequest {
    // also stores the result before returning it, so the caller gets the same value observers see.
    return api.getMatchConfirmationRequest(bellenorId)
      .also { result -> saveMatchConfirmationRequest(bellenorId, result) }
  }

  override suspend fun removeRecipient(bellenorId: String, recipientId: String) {
    // The API call takes only recipientId; bellenorId is used only to key the stored result.
    saveMatchConfirmationRequest(bellenorId, api.removeMatchConfirmationRequestRecipient(recipientId))
  }

  override suspend fun sendMatchConfirmationRequest(bellenorId: String) {
    saveMatchConfirmationRequest(bellenorId, api.sendMatchConfirmationRequest(bellenorId))
  }

  override suspend fun updateRecipient(
    bellenorId: String,
    recipientId: String,
    recipient: EditedMatchConfirmationRecipient,
  ) {
    // As with removal, the API is keyed by recipientId alone, and bellenorId only chooses the
    // stored row.
    saveMatchConfirmationRequest(bellenorId, api.updateMatchConfirmationRequestRecipient(recipientId, recipient))
  }

  /**
   * Every call that changes the request stores the server's response under bellenorId, replacing any
   * earlier row. Observers then see the server state.
   */
  private fun saveMatchConfirmationRequest(bellenorId: String, request: MatchConfirmationRequest) {
    dao.upsert(DbMatchConfirmationRequest(bellenorId, request))
  }
}
