/*
 * A base for view models that give out one EventPayment stream per gid from a subclass provider.
 * Asking for a stream starts listening, and events are ignored unless a subclass overrides
 * onEvent.
 */
package com.bellenor.vm

import com.bellenor.model.pojo.EventPayment
import com.bellenor.model.track.ResourceLiveData
import com.bellenor.sdk.domain.eventbus.Event

abstract class EventPaymentViewModel : EventListenViewModel() {

    protected abstract val liveDataProvider: ResourceLiveDataProvider<String, EventPayment>

    fun getLiveData(gid: String): ResourceLiveData<EventPayment> {
        startListening()
        return liveDataProvider.get(gid)
    }

    override fun onEvent(event: Event) {
    }
}
