/*
 * OneShotCallback lets the first of tryComplete or cancel win, using an atomic flag. In both paths
 * onComplete runs exactly once, even if the block throws.
 */
package com.bellenor.utils

import java.util.concurrent.atomic.AtomicBoolean

class OneShotCallback(private val onComplete: () -> Unit) {
    private val completed = AtomicBoolean(false)

    fun tryComplete(block: () -> Unit): Boolean {
        // Only the first caller sees compareAndSet succeed, so later calls from any thread return
        // false without running anything.
        if (completed.compareAndSet(false, true)) {
            try {
                block()
            } finally {
                // Placed in finally, so onComplete still runs when block throws and the exception
                // goes on to the caller.
                onComplete()
            }
            return true
        }
        return false
    }

    fun cancel() {
        if (completed.compareAndSet(false, true)) {
            onComplete()
        }
    }
}
