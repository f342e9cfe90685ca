/*
 * Refreshes unanswered payments once until reset clears the stored flag, and announces completion
 * on the event bus after each real refresh.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.data.database.dao.SessionPropertyDao
import com.bellenor.sdk.domain.eventbus.UnansweredPaymentsSyncedEvent
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.sync.SyncUnansweredPaymentsTask
import com.bellenor.sdk.util.eventbus.EventBus

class SyncUnansweredPaymentsTaskImpl(
    private val postRepository: PostRepository,
    private val sessionPropertyDao: SessionPropertyDao,
) : SyncUnansweredPaymentsTask {
    override suspend fun invoke() {
        if (sessionPropertyDao.isUnansweredPaymentsSynced) {
            return
        }
        postRepository.refreshUnansweredPayments()

        // The flag is set only after the refresh returns, so a failure leaves it false; the event
        // is sent only once the flag is set.
        sessionPropertyDao.isUnansweredPaymentsSynced = true
        EventBus.send(UnansweredPaymentsSyncedEvent())
    }

    override suspend fun reset() {
        sessionPropertyDao.isUnansweredPaymentsSynced = false
    }
}
