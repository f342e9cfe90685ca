package com.bellenor.sdk.util.coroutine

import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.StartStopCallback
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Launches a coroutine that calls given [start] and [stop] before and
 * after it executes [block], respectively, and catches any exceptions that may be thrown.
 */
fun <R> CoroutineScope.launchCatching(
    start: () -> Unit = {},
    stop: () -> Unit = {},
    block: suspend () -> R,
): CoroutineResult<R> {
    val callbackChain = CoroutineCallbackChainImpl<R>()
    val deferred = async {
        // start runs inside runCatching, so an exception from it is handled like one from block,
        // and stop still runs.
        val result = runCatching {
            start()
            block()
        }
        if (result.isSuccess) {
            // stop runs before the success callbacks.
            stop()
            callbackChain.onSucceeded(result.getOrThrow())
        }
        // On cancellation stop still runs, but no chain callback fires, not even onCompleted.
        result.exceptionOrNull()?.let {
            Logger.error("app-sdk", "failure caught", it)
            stop()
            // In case of coroutine scope being cancelled, the exception is a CancellationException.
            // Do not treat it as failed result, treat it as cancellation.
            if (it !is CancellationException) {
                callbackChain.onFailed(it)
            }
        }
        // The Result, failure included, is the deferred's value, so await returns block's
        // exception instead of throwing it.
        return@async result
    }
    return CoroutineResultImpl(
        awaitable = deferred.toAwaitable(),
        callbackChain = callbackChain
    )
}

/**
 * Launches a coroutine that follows given [startStopCallback] before and
 * after it executes [block], respectively, and catches any exceptions that may be thrown.
 */
fun <R> CoroutineScope.launchCatching(
    startStopCallback: StartStopCallback?,
    block: suspend () -> R,
): CoroutineResult<R> {
    // A null callback makes start and stop no-ops.
    return launchCatching(
        start = { startStopCallback?.onStart() },
        stop = { startStopCallback?.onStop() },
        block = block
    )
}
