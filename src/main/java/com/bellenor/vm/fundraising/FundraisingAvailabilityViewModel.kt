/*
 * Provides the fundraising availability as LiveData seeded from saved preferences and updated by
 * FUNDRAISING_AVAILABILITY_CHANGED events. The first getAvailability call creates the LiveData and
 * registers the listener; later calls return the same instance, and onCleared unregisters the
 * listener.
 */
package com.bellenor.vm.fundraising

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bellenor.controller.EventCenter
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.controller.events.EventListener
import com.bellenor.controller.events.fundraising.FundraisingAvailabilityChangedEvent
import com.bellenor.model.persist.FundraisingPreferences
import com.bellenor.model.pojo.FundraisingAvailability

class FundraisingAvailabilityViewModel : ViewModel() {
    private var liveData: MutableLiveData<FundraisingAvailability>? = null
    private val eventListener = EventListener { event ->
        if (event.type() == Event.EventType.FUNDRAISING_AVAILABILITY_CHANGED) {
            // The field is null until getAvailability runs, so events that arrive earlier are
            // ignored.
            liveData?.apply { value = (event as FundraisingAvailabilityChangedEvent).availability }
        }
    }

    fun getAvailability(): LiveData<FundraisingAvailability> {
        // Copying the mutable field to a local lets Kotlin smart-cast it to non-null for the
        // return.
        var liveData = this.liveData
        if (liveData == null) {
            liveData = MutableLiveData(FundraisingPreferences.getAvailability())
            this.liveData = liveData
            EventCenter.addEventListener(eventListener)
        }
        return liveData
    }

    override fun onCleared() {
        super.onCleared()
        EventCenter.removeEventListener(eventListener)
    }
}
