/*
 * Event for a newly added group favorite, whose favorite flag is always true.
 */
package com.bellenor.controller.events.favorites

import com.bellenor.sdk.domain.eventbus.Event

class GroupFavoriteAddedEvent(favoriteId: Long, groupGid: String?, subgroupGid: String?, timestamp: Long) : GroupFavoriteEvent(Event.EventType.GROUP_FAVORITE_ADDED, favoriteId, groupGid, subgroupGid, timestamp, true)
