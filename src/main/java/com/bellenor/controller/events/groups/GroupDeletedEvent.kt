/*
 * Group event of type GROUP_DELETED that also carries an isDeletedBySelf flag.
 */
package com.bellenor.controller.events.groups

import com.bellenor.sdk.domain.eventbus.Event

class GroupDeletedEvent(groupGid: String?, val isDeletedBySelf: Boolean) : BaseGroupEvent(Event.EventType.GROUP_DELETED, groupGid)
