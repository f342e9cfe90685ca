/*
 * Group event of type GROUP_INVITATIONS_CHANGED that carries no payload; it passes its parent only
 * the event type.
 */
package com.bellenor.controller.events.groups

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.GroupEvent

class GroupInvitationsChangedEvent : GroupEvent(Event.EventType.GROUP_INVITATIONS_CHANGED)
