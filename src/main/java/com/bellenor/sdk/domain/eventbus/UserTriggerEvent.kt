/*
 * Sealed base that gives USER origin and, unlike BellenorEvent, passes no category.
 */
package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

sealed class UserTriggerEvent : EventBusEvent(EventBusEvent.Origin.USER)
