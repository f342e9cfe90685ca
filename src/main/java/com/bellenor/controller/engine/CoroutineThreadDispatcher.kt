/*
 * Runs ThreadDispatcher work as coroutines launched in the supplied scope; both methods report
 * success immediately, before the runnable has run.
 */
package com.bellenor.controller.engine

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class CoroutineThreadDispatcher(
    private val scope: CoroutineScope,
) : ThreadDispatcher {
    override fun post(runnable: Runnable): Boolean {
        scope.launch {
            runnable.run()
        }
        return true
    }

    override fun postDelayed(
        delayMs: Long,
        runnable: Runnable,
    ): Boolean {
        scope.launch {
            // A zero or negative delay runs the runnable without suspending.
            if (delayMs > 0) {
                delay(delayMs)
            }
            runnable.run()
        }
        return true
    }
}
