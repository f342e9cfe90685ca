/*
 * The base for events that carry the gids of one or more bonus sources, with the event type
 * supplied by each subclass.
 */
package com.bellenor.controller.events.fundraising.bonus

import com.bellenor.sdk.domain.eventbus.Event

open class BaseBonusSourceEvent(eventType: Event.EventType, vararg sourceGid: String) :
    Event(eventType) {

    /**
     * This is empty when the event is built with no gids.
     */
    val sourceGids: Array<out String> = sourceGid
}
