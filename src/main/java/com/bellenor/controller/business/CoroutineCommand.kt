package com.bellenor.controller.business

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.util.eventbus.EventBusEvent

/**
 * Parent class for all coroutine commands.
 */
abstract class CoroutineCommand<T>(
    controller: SessionController,
    private val eventSource: Any? = null,
) : CoroutineSessionWork<T>(controller = controller) {

    /**
     * A flag indicating if the command is outbound (to backend)
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open val isOutbound: Boolean
        get() = false

    /**
     * Executes another command from within this one and returns its result.
     */
    suspend fun <T> delegate(cmd: BaseCommand<T>): T =
        cmd.execute()

    // Tags events that have no source yet with this command's event source.
    override fun dispatchEvent(event: EventBusEvent) {
        // Only an Event with no source yet is tagged, so a source set earlier is never
        // overwritten. A command built without an eventSource leaves events untouched.
        if (event is Event && event.source == null && eventSource != null) event.source = eventSource
        // Dispatch happens whether or not the event was tagged.
        super.dispatchEvent(event)
    }

}
