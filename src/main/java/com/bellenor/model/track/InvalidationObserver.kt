/*
 * Wraps a plain callback as a tracker observer and registers it as a weak observer at most once,
 * using an atomic flag, passing every invalidation on to the callback.
 */
package com.bellenor.model.track

import java.util.concurrent.atomic.AtomicBoolean

class InvalidationObserver(
    paths: Array<out String>,
    val invalidationTracker: InvalidationTracker,
    val onInvalidated: () -> Unit
) : InvalidationTracker.Observer(paths) {
    private val registered = AtomicBoolean(false)

    override fun onInvalidated(paths: Set<String>) {
        onInvalidated.invoke()
    }

    fun registerIfNecessary() {
        if (registered.compareAndSet(false, true)) {
            invalidationTracker.addWeakObserver(this)
        }
    }
}
