/*
 * Event for a changed group favorite that carries the caller's favorite flag instead of a fixed
 * value.
 */
package com.bellenor.controller.events.favorites

import com.bellenor.sdk.domain.eventbus.Event

class GroupFavoriteChangedEvent(favoriteId: Long, groupGid: String?, subgroupGid: String?, timestamp: Long, favorite: Boolean) :
    GroupFavoriteEvent(Event.EventType.GROUP_FAVORITE_CHANGED, favoriteId, groupGid, subgroupGid, timestamp, favorite)
