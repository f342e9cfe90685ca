package com.bellenor.sdk.domain.eventbus

/** Something Has Changed Related To Groups */
class GroupsChangedEvent : GroupEvent(Event.EventType.GROUPS_CHANGED)
