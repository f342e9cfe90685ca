/*
 * Contract for one match confirmation request per bellenorId: observe or refresh it, add, update
 * or remove recipients, then send it. Every call is keyed by bellenorId.
 */
package com.bellenor.sdk.domain.repository

import com.bellenor.sdk.domain.model.bellenor.match.EditedMatchConfirmationRecipient
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRequest
import kotlinx.coroutines.flow.Flow

interface MatchConfirmationRequestRepository {
    fun observeMatchConfirmationRequest(
        bellenorId: String,
    ): Flow<MatchConfirmationRequest?>

    /**
     * Unlike the observer, this returns a non-null request, so the caller gets the fresh value
     * directly.
     */
    suspend fun refreshMatchConfirmationRequest(
        bellenorId: String,
    ): MatchConfirmationRequest

    suspend fun addRecipient(
        bellenorId: String,
        recipient: EditedMatchConfirmationRecipient,
    )

    /**
     * Recipients are addressed by bellenorId plus recipientId. addRecipient takes no recipientId and
     * returns nothing.
     */
    suspend fun updateRecipient(
        bellenorId: String,
        recipientId: String,
        recipient: EditedMatchConfirmationRecipient,
    )

    /**
     * removeRecipient needs both bellenorId and recipientId, like updateRecipient.
     */
    suspend fun removeRecipient(
        bellenorId: String,
        recipientId: String,
    )

    /**
     * sendMatchConfirmationRequest takes only bellenorId and no recipient list, so it acts on the
     * request as held for that id.
     */
    suspend fun sendMatchConfirmationRequest(
        bellenorId: String,
    )
}
