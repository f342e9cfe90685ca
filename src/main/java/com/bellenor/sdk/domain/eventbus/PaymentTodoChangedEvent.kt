package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

/** Some Change To Unpaid Posts May Have Occurred */
class PaymentTodoChangedEvent : EventBusEvent(EventBusEvent.Origin.SYSTEM, arrayOf(EventCategories.UserTodo, EventCategories.Payment))
