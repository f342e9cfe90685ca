/*
 * An event with no payload, signalling that the bonus partners changed; listeners receive only its
 * type.
 */
package com.bellenor.controller.events.fundraising.bonus

import com.bellenor.sdk.domain.eventbus.Event

class BonusPartnersChangedEvent : Event(Event.EventType.BONUS_PARTNERS_CHANGED)
