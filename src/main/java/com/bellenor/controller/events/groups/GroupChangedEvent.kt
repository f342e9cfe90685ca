/*
 * Group event of type GROUP_CHANGED for a groupGid, which may be null.
 */
package com.bellenor.controller.events.groups

import com.bellenor.sdk.domain.eventbus.Event

class GroupChangedEvent(groupGid: String?) : BaseGroupEvent(Event.EventType.GROUP_CHANGED, groupGid)
