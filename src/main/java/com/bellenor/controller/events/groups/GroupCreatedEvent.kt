/*
 * Event of type GROUP_CREATED that carries the new group's id and, optionally, the CreateGroupFlow
 * entrance it came from.
 */
package com.bellenor.controller.events.groups

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.SingleGroupEvent
import com.bellenor.view.activities.flows.CreateGroupFlow

class GroupCreatedEvent(
    groupGid: String,
    val entrance: CreateGroupFlow.Entrance? = null,
) : SingleGroupEvent(Event.EventType.GROUP_CREATED, groupGid)
