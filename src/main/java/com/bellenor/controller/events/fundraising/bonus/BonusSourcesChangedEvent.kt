/*
 * An event with no payload, signalling that the set of bonus sources changed.
 */
package com.bellenor.controller.events.fundraising.bonus

import com.bellenor.sdk.domain.eventbus.Event

class BonusSourcesChangedEvent  : Event(Event.EventType.BONUS_SOURCES_CHANGED)
