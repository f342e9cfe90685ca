package com.bellenor.sdk.util.coroutine

import kotlinx.coroutines.flow.Flow
import com.bellenor.sdk.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Interface for a [Flow] that can be [Refreshable.invalidate]d. */
interface RefreshableFlow<T> : Flow<T>, Refreshable

/**
 * Creates a [RefreshableFlow]: a flow that is also refreshable. This flow is not started until it is actively collected.
 *
 * When it is collected, it passes a [Refreshable] to [initialize]; calling [Refreshable.invalidate] on it requests
 * a new value to be computed and emitted. The computed data is passed directly to the collector of this flow, so it has no
 * caching - the collectors of the flow are responsible to do the caching of the observed flow!
 *
 * The current implementation computes new values in [computeContext].
 * The default value is the IO dispatcher; if you expect it to be heavy,
 * provide a more suitable context that does not block the UI or other critical path.
 */
public fun <T, O> RefreshableFlow(
    computeContext: CoroutineContext = Dispatchers.IO,
    initialize: (Refreshable) -> O,
    uninitialize: (O) -> Unit,
    isReady: () -> Boolean,
    compute: suspend () -> T
): RefreshableFlow<T> {

    // Each collection gets its own conflated channel, so several invalidations made before the loop takes one
    // collapse into a single recompute. Nothing is emitted until the first invalidation.
    val refreshers = CopyOnWriteArraySet<Channel<Unit>>()

    val flow: Flow<T> = flow {
        val refresher = Channel<Unit>(Channel.CONFLATED)

        val o = initialize(
            object : Refreshable {
                override fun invalidate() {
                    // There is no reason to refresh if the requirements are not met, so do not send the request down the flow.
                    if (isReady()) {
                        refresher.trySend(Unit)
                    }
                }
            }
        )

        refreshers.add(refresher)
        try {
            for (r in refresher) {
                // Readiness is checked again on receipt because it may have changed since the
                // request was sent.
                if (isReady()) {
                    try {
                        // With an empty or Unconfined context, compute runs in the collector's own
                        // context and skips the withContext switch.
                        val v = if (computeContext == EmptyCoroutineContext || computeContext == Dispatchers.Unconfined) {
                            compute()
                        } else {
                            withContext(computeContext) {
                                compute()
                            }
                        }

                        emit(v)
                    } catch (exception: CancellationException) {
                        throw exception
                    } catch (exception: Throwable) {
                        // A failing compute is only logged, and the loop then waits for the next
                        // refresh request.
                        Logger.error("RefreshableFlow", "compute error", exception)
                    }
                }
            }
        } finally {
            // Runs when collection ends or is cancelled, once for each initialize.
            refreshers.remove(refresher)
            uninitialize(o)
        }
    }

    return object : RefreshableFlow<T> {
        override fun invalidate() {
            // Not gated by isReady here; the loop's own check drops requests made while not ready.
            refreshers.forEach { it.trySend(Unit) }
        }

        override suspend fun collect(collector: FlowCollector<T>) {
            flow.collect(collector)
        }
    }
}

public fun <T> RefreshableFlow<T>.onEach(action: suspend (value: T) -> Unit): RefreshableFlow<T> {
    return unsafeFlow {
        collect { value ->
            action(value)
            emit(value)
        }
    }
}

/**
 * Creates [RefreshableFlow] from a given source flow and a transformation lambda which emits values into a collector.
 *
 * This ia strictly a delegate refreshable flow that passes refresh requests to the source flow.
 */
public inline fun <T, R> RefreshableFlow<T>.transform(crossinline function: suspend FlowCollector<R>.(T) -> Unit): RefreshableFlow<R> {
    return unsafeFlow {
        collect { value ->
            function(value)
        }
    }
}

/**
 * Creates an instance of the [RefreshableFlow] builder.
 *
 * This builder builds a new refreshable flow whose refresh requests are passed to the receiving [Refreshable].
 */
public inline fun <T> Refreshable.unsafeFlow(crossinline block: suspend FlowCollector<T>.() -> Unit): RefreshableFlow<T> {
    return object : RefreshableFlow<T> {
        override fun invalidate() {
            this@unsafeFlow.invalidate()
        }

        override suspend fun collect(collector: FlowCollector<T>) {
            // The collector is passed to block directly, without the context checks that flow {}
            // adds.
            block(collector)
        }
    }
}
