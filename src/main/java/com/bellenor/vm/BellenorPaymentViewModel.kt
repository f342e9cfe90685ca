package com.bellenor.vm

import androidx.lifecycle.viewModelScope
import com.bellenor.controller.api.bellenorApi
import com.bellenor.controller.events.sponds.BellenorPaymentChangedEvent
import com.bellenor.di.KoinDelegate
import com.bellenor.model.persist.GeneralFileStorage
import com.bellenor.model.persist.BellenorPaymentStorage
import com.bellenor.model.pojo.EventPayment
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData
import com.bellenor.sdk.domain.eventbus.Event

class BellenorPaymentViewModel : com.bellenor.vm.EventPaymentViewModel() {

    override val liveDataProvider = ResourceLiveDataProvider<String, EventPayment>(::createLiveData)

    override fun onEvent(event: Event) {
        if (event is BellenorPaymentChangedEvent) {
            // Uses peek, so an event for a bellenor whose payment data was never requested creates
            // nothing.
            event.bellenorGid?.let { liveDataProvider.peek(it)?.invalidate(true) }
        }
    }

    private fun createLiveData(bellenorGid: String): ResourceLiveData<EventPayment> =
            (BellenorPaymentStorage.child(bellenorGid) as GeneralFileStorage).createLiveData(viewModelScope, PaymentFetcher(bellenorGid))

    private class PaymentFetcher(val bellenorGid: String) : NetworkFetcher<EventPayment> {
        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): EventPayment? = bellenorApi.retrievePayment(bellenorGid, callBeforeSave)

        // Fetches only when the stored bellenor has a positive payment total; a missing bellenor or null
        // total counts as 0.
        override fun isNetworkFetchRequired(data: EventPayment?): Boolean =
                (KoinDelegate.sdkMainDatabase.bellenorDao().getBellenorById(bellenorGid)?.paymentTotal ?: 0L) > 0L
    }
}
