package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

/** Some Change To This User's Group-to-do Items May Have Occurred */
class GroupTodoChangedEvent : EventBusEvent(EventBusEvent.Origin.SYSTEM, arrayOf(EventCategories.UserTodo, EventCategories.Group))
