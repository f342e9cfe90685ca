/*
 * Keeps the chat badge count and the time the chat was last seen in BadgePreferences. A CHAT
 * BadgeCountChangedEvent is posted on EventBus only when a stored value actually changes.
 */
package com.bellenor.sdk.data

import com.bellenor.controller.events.common.BadgeCountChangedEvent
import com.bellenor.model.persist.BadgePreferences
import com.bellenor.sdk.data.datastore.LegacyBadgeStore
import com.bellenor.sdk.util.eventbus.EventBus

class LegacyBadgeStoreImpl : LegacyBadgeStore {

    override fun markAsSeen(): Boolean {
        val badgePreferences = BadgePreferences.instance
        // A count of zero or below means nothing is unseen, so nothing is written, no event is
        // sent and false is returned.
        if (badgePreferences.chatBadgeCount <= 0) return false

        // The count reset and the seen timestamp are written together in one bulkEdit, before the
        // event goes out.
        badgePreferences.bulkEdit {
            badgePreferences.chatBadgeCount = 0
            badgePreferences.chatSeenTimestamp = System.currentTimeMillis()
        }
        EventBus.send(
            BadgeCountChangedEvent(BadgeCountChangedEvent.BadgeType.CHAT),
        )
        return true
    }

    override fun setChatBadgeCount(count: Int) {
        val badgePreferences = BadgePreferences.instance
        // Setting the value already stored, for example 3 when 3 is held, writes nothing and sends
        // no event.
        if (count != badgePreferences.chatBadgeCount) {
            badgePreferences.chatBadgeCount = count
            EventBus.send(
                BadgeCountChangedEvent(BadgeCountChangedEvent.BadgeType.CHAT),
            )
        }
    }
}
