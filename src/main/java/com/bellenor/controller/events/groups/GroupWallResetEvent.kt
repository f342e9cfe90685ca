package com.bellenor.controller.events.groups

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.GroupEvent

/**
 * Indicates that a group's wall has been reset.
 */
class GroupWallResetEvent @JvmOverloads constructor(var groupGid: String, var subgroupGid: String = "") : GroupEvent(Event.EventType.GROUP_WALL_RESET)
