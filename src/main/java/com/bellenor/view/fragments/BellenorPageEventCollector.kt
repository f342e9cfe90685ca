/*
 * Forwards each event-bus event from the collected flow to the fragment's onEvent, in emission
 * order.
 */
package com.bellenor.view.fragments

import com.bellenor.sdk.util.eventbus.EventBusEvent

import kotlinx.coroutines.flow.FlowCollector

internal class BellenorPageEventCollector(private val fragment: BellenorPageFragment) : FlowCollector<EventBusEvent> {
    override suspend fun emit(value: EventBusEvent) {
        fragment.onEvent(value)
    }
}
