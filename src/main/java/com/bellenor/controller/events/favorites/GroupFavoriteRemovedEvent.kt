/*
 * Event for a removed group favorite, whose favorite flag is always false.
 */
package com.bellenor.controller.events.favorites

import com.bellenor.sdk.domain.eventbus.Event

class GroupFavoriteRemovedEvent(favoriteId: Long, groupGid: String?, subgroupGid: String?, timestamp: Long) :
    GroupFavoriteEvent(Event.EventType.GROUP_FAVORITE_REMOVED, favoriteId, groupGid, subgroupGid, timestamp, false)
