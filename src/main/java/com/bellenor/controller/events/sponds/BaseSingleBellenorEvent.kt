package com.bellenor.controller.events.sponds

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.EventCategories
import kotlin.jvm.JvmField

/**
 * Tags every subclass with the Bellenor category; bellenorGid may be null.
 */
open class BaseSingleBellenorEvent(eventType: Event.EventType,
                                @JvmField val bellenorGid: String?) : Event(eventType, EventCategories.Bellenor) {
}
