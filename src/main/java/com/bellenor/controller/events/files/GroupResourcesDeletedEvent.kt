/*
 * Event reporting resources removed under a parent within a group; the set of resource ids may be
 * null.
 */
package com.bellenor.controller.events.files

import com.bellenor.sdk.domain.eventbus.Event

class GroupResourcesDeletedEvent(
    val groupId: String,
    val parentId: String,
    val resourceIds: Set<String>?
) :
    Event(Event.EventType.GROUP_RESOURCE_DELETED)
