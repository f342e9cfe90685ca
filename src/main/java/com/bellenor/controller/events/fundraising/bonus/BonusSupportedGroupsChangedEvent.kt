/*
 * An event with no payload, signalling that the bonus supported groups changed.
 */
package com.bellenor.controller.events.fundraising.bonus

import com.bellenor.sdk.domain.eventbus.Event

class BonusSupportedGroupsChangedEvent : Event(Event.EventType.BONUS_SUPPORTED_GROUPS_CHANGED)
