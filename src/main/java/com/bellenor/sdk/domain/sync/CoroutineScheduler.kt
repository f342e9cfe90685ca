/*
 * Runs each scheduled block as its own coroutine in the injected scope, optionally after a delay,
 * and returns a handle that cancels only that coroutine.
 */
package com.bellenor.sdk.domain.sync

import com.bellenor.sdk.util.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CoroutineScheduler(private val scope: CoroutineScope) : Scheduler {
    private val logger = Logger("CoroutineScheduler")

    override fun schedule(
        name: String,
        delayMillis: Long,
        block: suspend () -> Unit,
    ): Scheduler.Cancellable {
        val job = scope.launch {
            try {
                // A zero or negative delay skips waiting, so the block starts as soon as the
                // coroutine runs.
                if (delayMillis > 0L) {
                    delay(delayMillis)
                }
                block()
            } catch (t: CancellationException) {
                logger.error(t) { "job cancelled: $name" }
            }
        }

        return object : Scheduler.Cancellable {
            override fun cancel() {
                logger.warn { "cancel job: $name" }

                job.cancel()
            }
        }
    }
}
