/*
 * Bus event of type PROFILE_MERGED carrying two gids, reservedGid and removedGid, fixed at
 * construction.
 */
package com.bellenor.controller.events.profiles

import com.bellenor.sdk.domain.eventbus.Event

class ProfileMergedEvent(reservedGid: String, removedGid: String) : Event(Event.EventType.PROFILE_MERGED) {
    val reservedGid: String = reservedGid
    val removedGid: String = removedGid
}
