/*
 * COMPAT_EVENT Event wrapping a plain bus event, reusing its origin and categories.
 */
package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

class CompatEvent(val wrapped: EventBusEvent) : Event(
    EventType.COMPAT_EVENT,
    wrapped.origin,
    wrapped.categories
)
