/*
 * Keeps a fixed order for one club-payment post. The API response is mapped with the post id, the
 * mapped rows are written through the repository inside a transaction, and only then is the change
 * event sent. The companion save function holds the write step, so it can be called without
 * creating the action.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbClubPaymentWithRelations
import com.bellenor.sdk.data.mapper.toDbClubPaymentWithRelations
import com.bellenor.sdk.domain.eventbus.PostChangedEvent
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.util.eventbus.EventBus

/**
 * Fetches a club-payment post from the API, persists it inside a transaction, and sends a
 * [PostChangedEvent].
 */
internal class RefreshClubPaymentAction(
    private val repository: PostRepositoryImpl,
    private val postId: String,
) {
    suspend operator fun invoke() {
        val apiPayment = repository.postApi.getClubPayment(postId)
        val dbClubPaymentWithRelations =
            apiPayment.toDbClubPaymentWithRelations(
                postId,
                false,
            )
        // An exception from the API call or the mapping leaves invoke before this block, so
        // nothing is written and no event is sent.
        repository.transactionManager.transaction {
            saveClubPayment(repository, postId, dbClubPaymentWithRelations)
        }
        // The event is reached only after the transaction block returns, so a failed save sends no
        // event.
        EventBus.send(PostChangedEvent(PostType.CLUB_PAYMENT, postId))
    }

    companion object {
        fun saveClubPayment(
            repository: PostRepositoryImpl,
            postId: String,
            dbClubPaymentWithRelations: DbClubPaymentWithRelations,
        ) = repository.saveClubPaymentData(postId, dbClubPaymentWithRelations)
    }
}
