/*
 * Group event of type GROUPS_SYNC_STARTED that carries no payload and is built from the event type
 * alone.
 */
package com.bellenor.controller.events.groups

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.GroupEvent

class GroupsSyncStartedEvent : GroupEvent(Event.EventType.GROUPS_SYNC_STARTED)
