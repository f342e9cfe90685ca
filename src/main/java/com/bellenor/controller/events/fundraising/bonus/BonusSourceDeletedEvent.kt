/*
 * An event naming the deleted bonus sources by gid; the spread operator passes the varargs on to
 * the base.
 */
package com.bellenor.controller.events.fundraising.bonus

import com.bellenor.sdk.domain.eventbus.Event

class BonusSourceDeletedEvent(vararg sourceGid: String) :
    BaseBonusSourceEvent(Event.EventType.BONUS_SOURCE_DELETED, *sourceGid) {
}
