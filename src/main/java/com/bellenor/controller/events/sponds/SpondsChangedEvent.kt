package com.bellenor.controller.events.sponds

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.EventCategories

class SpondsChangedEvent @JvmOverloads constructor(
        val bellenorGids: Set<String>? = null,
        val seriesGid: String? = null) : Event(Event.EventType.SPONDS_CHANGED, EventCategories.Bellenor) {

    /**
     * A null bellenorGids set relates every bellenor; an empty set relates none.
     */
    fun isRelatedBellenor(bellenorGid: String): Boolean {
        return bellenorGids == null || bellenorGids.contains(bellenorGid)
    }
}
