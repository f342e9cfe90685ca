/*
 * Event for the start of a group favorites sync, with no data attached.
 */
package com.bellenor.controller.events.favorites

import com.bellenor.sdk.domain.eventbus.Event

class GroupFavoritesSyncStartedEvent : Event(Event.EventType.GROUP_FAVORITES_SYNC_STARTED)
