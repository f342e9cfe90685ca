package com.bellenor.sdk.util.coroutine

import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/** Interface for triggering single fetch of data. */
interface SingleFetchTrigger : Closeable {
    /** Trigger single. */
    fun trigger()
}

/**
 * Triggers fetches. New fetches are only started when the previous fetch finishes. Exceptions from [fetch] are ignored, thus fetches keep
 * triggering.
 */
fun SingleFetchTrigger(scope: CoroutineScope, fetch: suspend () -> Unit): SingleFetchTrigger {
    // Conflated: triggers sent while a fetch runs merge into one pending fetch, so at most one
    // more fetch follows the current one.
    val channel = Channel<Unit>(Channel.CONFLATED)
    scope.launch {
        val iterator = channel.iterator()
        while (iterator.hasNext()) {
            iterator.next()
            try {
                fetch()
            } catch (e: Throwable) {
                // Ignored so that later triggers still fetch.
            }
        }
    }
    return object : SingleFetchTrigger {
        override fun trigger() {
            // Never suspends; after close the send fails quietly and nothing fetches.
            channel.trySend(Unit)
        }

        override fun close() {
            // Ends the loop once the channel is closed and drained.
            channel.close()
        }
    }
}
