/*
 * An event announcing that badge counts changed, tagged with a BadgeType so listeners can filter
 * it through isRelevant.
 */
package com.bellenor.controller.events.common

import com.bellenor.sdk.domain.eventbus.Event

class BadgeCountChangedEvent(val badgeType: BadgeType) :
    Event(Event.EventType.BADGE_COUNT_CHANGED) {

    fun isRelevant(badgeType: BadgeType): Boolean {
        // ALL on either side matches everything; otherwise the types must be identical. For
        // example, a POST event queried with CHAT gives false, and with ALL or POST gives true.
        if (badgeType != BadgeType.ALL && this.badgeType != BadgeType.ALL && this.badgeType !== badgeType) {
            return false
        }
        return true
    }

    enum class BadgeType {
        ALL,
        NOTIFICATIONS,
        CHAT,
        GROUP,
        BELLENOR,
        POST
    }
}
