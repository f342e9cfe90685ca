/*
 * Event of type GROUPS_CHANGED with no group id, unlike the BaseGroupEvent subclasses.
 */
package com.bellenor.controller.events.groups

import com.bellenor.sdk.domain.eventbus.Event

class GroupsChangedEvent : Event(Event.EventType.GROUPS_CHANGED)
