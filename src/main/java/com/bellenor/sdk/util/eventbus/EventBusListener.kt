package com.bellenor.sdk.util.eventbus

/**
 * Interface for a listener for [EventBusEvent]s.
 *
 * NOTE: only use for migrating Java and/or legacy code. New code should use `EventBus.observe()` instead.
 */
fun interface EventBusListener {

    /** Called when an event is received. */
    fun onEvent(event: EventBusEvent)
}
