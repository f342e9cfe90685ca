package com.bellenor.sdk.util.eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Collects [EventBusEvent]s.
 *
 * @receiver Where we get our lifecycle from.
 * @param repeatOnState The [Lifecycle.State] to repeat on (i.e. basically the {min, max} interval during which we observe events).
 * @param block Block of code to execute on every event.
 */
fun LifecycleOwner.observeEventBus(
        repeatOnState: Lifecycle.State? = null,
        block: suspend (EventBusEvent) -> Unit,
): Job =
        lifecycleScope.launch {
            // With no state, collection runs until lifecycleScope is cancelled when the owner is
            // destroyed.
            if (repeatOnState == null) {
                EventBus.observe().collect { block(it) }
            } else
                repeatOnLifecycle(repeatOnState) {
                    // Collection starts each time the lifecycle reaches repeatOnState and is
                    // cancelled whenever it drops below it.
                    EventBus.observe().collect { block(it) }
                }
        }

/**
 * Using [observeEventBus()] with [EventBusListener].
 *
 * @param lifecycleOwner Where we get our lifecycle from.
 * @param repeatOnState The [Lifecycle.State] to repeat on (i.e. basically the {min, max} interval during which we observe events).
 * @param listener Listener for bus events.
 */
@JvmOverloads
fun observeEventBus(
        lifecycleOwner: LifecycleOwner,
        repeatOnState: Lifecycle.State? = null,
        listener: EventBusListener,
) {
    // The returned Job is dropped, so only the lifecycle stops this listener.
    lifecycleOwner.observeEventBus(repeatOnState) { listener.onEvent(it) }
}
