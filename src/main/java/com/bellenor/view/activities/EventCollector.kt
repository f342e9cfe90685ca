/*
 * Adapts the activity into a flow collector, so each collected event-bus event reaches its onEvent
 * handler.
 */
package com.bellenor.view.activities

import com.bellenor.sdk.util.eventbus.EventBusEvent

import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(
    private val activity: ChatMessagingActivity,
) : FlowCollector<EventBusEvent> {
    override suspend fun emit(value: EventBusEvent) {
        activity.onEvent(value)
    }
}
