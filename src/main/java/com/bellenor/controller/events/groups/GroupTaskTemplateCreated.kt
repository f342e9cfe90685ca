/*
 * Single-group event of type GROUP_TASK_TEMPLATE_CREATED that adds no state and passes its gid to
 * SingleGroupEvent.
 */
package com.bellenor.controller.events.groups

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.SingleGroupEvent

class GroupTaskTemplateCreated(
    groupGid: String,
) : SingleGroupEvent(Event.EventType.GROUP_TASK_TEMPLATE_CREATED, groupGid)
