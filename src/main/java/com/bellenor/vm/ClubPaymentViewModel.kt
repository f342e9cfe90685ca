/*
 * Exposes one club payment per post gid as live data that is read from the local payment table and
 * refreshed from the network through the post API. After each read, the payment's subscriptions
 * are filled in from the subscription database. A post-retrieved event invalidates the live data
 * for that post gid, so its query runs again.
 */
package com.bellenor.vm

import androidx.lifecycle.viewModelScope
import com.bellenor.controller.api.postApi
import com.bellenor.controller.events.posts.PostRetrievedEvent
import com.bellenor.feature.subscription.model.RoomSubscriptionDao
import com.bellenor.feature.subscription.model.SubscriptionDatabase
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.ClubPayment
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData
import com.bellenor.sdk.domain.eventbus.Event

class ClubPaymentViewModel : EventListenViewModel() {
    /**
     * The provider's factory calls startListening before it builds the live data, so event
     * listening is turned on when the first payment live data is created.
     */
    private val liveDataProvider = ResourceLiveDataProvider { postGid: String ->
        startListening()
        createLiveData(postGid)
    }

    private val subscriptionDao: RoomSubscriptionDao by lazy { SubscriptionDatabase.get().subscriptionDao() }

    private fun createLiveData(postGid: String): ResourceLiveData<ClubPayment?> {
        return DaoManager.getClubPaymentDao()
            .query(postGid)
            .referencesMask(-1)
            .asLiveData(viewModelScope, PaymentFetcher(postGid)) {
                // A missing row returns null at once, so no subscription lookup runs.
                val cp = executeAsOne()
                    ?: return@asLiveData null
                // A null or empty gid list leaves subscriptions unset and skips the database read
                // entirely.
                cp.subscriptionGids?.takeIf { it.isNotEmpty() }?.let { subGids ->
                    val fetched = subscriptionDao.syncGetSubscriptions(subGids)
                    cp.subscriptions = fetched.map { wrapper ->
                        wrapper.toEntity()
                    }
                }
                // Only payments with loaded details are exposed
                if (cp.hasDetails()) cp else null
            }
    }

    fun getLiveData(postGid: String): ResourceLiveData<ClubPayment?> {
        return liveDataProvider.get(postGid)
    }

    override fun onEvent(event: Event) {
        if (event is PostRetrievedEvent) {
            // A post whose peek returns null has no live data to refresh and is ignored.
            liveDataProvider.peek(event.postGid)?.invalidate(true)
        }
    }

    fun peekLiveData(postGid: String): ResourceLiveData<ClubPayment?>? {
        return liveDataProvider.peek(postGid)
    }

    private class PaymentFetcher(val postGid: String) : NetworkFetcher<ClubPayment> {
        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): ClubPayment? {
            return postApi.retrieveClubPayment(postGid, callBeforeSave)
        }

        /**
         * Returning true whatever data is passed in means every load also asks the network, even
         * when a cached payment exists.
         */
        override fun isNetworkFetchRequired(data: ClubPayment?): Boolean {
            return true
        }
    }
}
