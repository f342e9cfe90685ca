/*
 * Keeps one payment LiveData per post gid, each reading from the payment DAO query and refreshed
 * through the post API. Creating an entry starts event listening. A post-change event invalidates
 * the first cached entry whose loaded payment gid equals the event's post gid.
 */
package com.bellenor.vm

import androidx.lifecycle.viewModelScope
import com.bellenor.controller.api.postApi
import com.bellenor.controller.events.posts.PostChangedEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Payment
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData
import com.bellenor.sdk.domain.eventbus.Event

class PostPaymentViewModel : EventListenViewModel() {

    private val liveDataProvider = ResourceLiveDataProvider<String, Payment> { postGid ->
        createLiveData(postGid)
    }

    private fun createLiveData(postGid: String): ResourceLiveData<Payment> {
        // Listening starts when an entry is created, so events are handled once data is being
        // served.
        startListening()
        return DaoManager.paymentDao
            .query(postGid)
            .referencesMask(-1)
            .asLiveData(viewModelScope, PaymentFetcher(postGid)) { executeAsOne() }
    }

    fun getLiveData(postGid: String): ResourceLiveData<Payment> = liveDataProvider[postGid]

    fun peekLiveData(postGid: String): ResourceLiveData<Payment>? = liveDataProvider.peek(postGid)

    override fun onEvent(event: Event) {
        when (event) {
            is PostChangedEvent -> {
                // Entries with no loaded value never match, and only the first match is
                // invalidated.
                liveDataProvider.values.firstOrNull { it.value?.data?.gid == event.postGid }?.invalidate(false)
            }
        }
    }

    private class PaymentFetcher(val postGid: String) : NetworkFetcher<Payment> {
        /**
         * Returns true whatever is cached, so every load also fetches from the network.
         */
        override fun isNetworkFetchRequired(data: Payment?) = true

        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit) =
            postApi.retrievePostPayment(postGid, callBeforeSave)
    }
}
