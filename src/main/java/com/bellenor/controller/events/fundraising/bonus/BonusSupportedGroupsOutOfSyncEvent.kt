/*
 * An event with no payload, signalling that the bonus supported groups are out of sync.
 */
package com.bellenor.controller.events.fundraising.bonus

import com.bellenor.sdk.domain.eventbus.Event

class BonusSupportedGroupsOutOfSyncEvent  : Event(Event.EventType.BONUS_SUPPORTED_GROUPS_OUT_OF_SYNC)
