/*
 * Base for the group favorite events. It holds the favorite's id, its nullable group and subgroup
 * gids, its timestamp, and a favorite flag.
 */
package com.bellenor.controller.events.favorites

import com.bellenor.model.entities.GroupFavorite
import com.bellenor.sdk.domain.eventbus.Event
import kotlin.jvm.JvmField

abstract class GroupFavoriteEvent(eventType: Event.EventType, val favoriteId: Long, @JvmField val groupGid: String?, @JvmField val subgroupGid: String?, val timestamp: Long, val isFavorite: Boolean) :
    Event(eventType) {

    /**
     * Builds a new GroupFavorite from the event's id, gids and timestamp. The isFavorite flag is
     * not copied onto it.
     */
    fun buildEntity(): GroupFavorite {
        return GroupFavorite().apply {
            this.setId(favoriteId)
            this.setGroupGid(groupGid)
            this.setSubgroupGid(subgroupGid)
            this.setTimestamp(timestamp)
        }
    }
}
