package com.bellenor.controller.events.groups

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.SingleGroupEvent
import kotlin.jvm.JvmField

/**
 * Emitted when admin access to a group was lost.
 */
class GroupAdminLostEvent(
    groupGid: String,
    @JvmField val groupName: String?,
) : SingleGroupEvent(Event.EventType.GROUP_ADMIN_LOST, groupGid)
