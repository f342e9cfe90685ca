/*
 * Follows the same fetch, map, save and notify sequence as the club-payment refresh, for plain
 * payment posts. The write goes through the companion savePayment, which forwards to the
 * repository's savePaymentData.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbPaymentWithRelations
import com.bellenor.sdk.data.mapper.toDbPaymentWithRelations
import com.bellenor.sdk.domain.eventbus.PostChangedEvent
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.util.eventbus.EventBus

/**
 * Fetches a payment post from the API, persists it inside a transaction, and sends a
 * [PostChangedEvent].
 */
internal class RefreshPaymentAction(
    private val repository: PostRepositoryImpl,
    private val postId: String,
) {
    suspend operator fun invoke() {
        val apiPayment = repository.postApi.getPayment(postId)
        // The mapping takes only the post id, unlike the club-payment mapping, which takes an
        // extra flag.
        val dbPaymentWithRelations = apiPayment.toDbPaymentWithRelations(postId)
        repository.transactionManager.transaction {
            savePayment(repository, postId, dbPaymentWithRelations)
        }
        // The event is tagged PostType.PAYMENT whatever the response holds, and it is sent only
        // after the transaction completes.
        EventBus.send(PostChangedEvent(PostType.PAYMENT, postId))
    }

    companion object {
        fun savePayment(
            repository: PostRepositoryImpl,
            postId: String,
            dbPaymentWithRelations: DbPaymentWithRelations,
        ) = repository.savePaymentData(postId, dbPaymentWithRelations)
    }
}
