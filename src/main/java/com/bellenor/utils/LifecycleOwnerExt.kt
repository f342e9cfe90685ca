package com.bellenor.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.sdk.util.coroutine.CoroutineResult

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

// - Catching block extensions

/**
 * Invokes [start], then waits for [coroutineResult] and invokes [stop] once it completes,
 * forwarding its result or failure to the returned [CatchingHandle].
 */
fun <R> startCatching(
    start: () -> Unit,
    stop: () -> Unit,
    coroutineResult: CoroutineResult<R>,
): CatchingHandle<R> {
    val handle = CatchingHandleImpl<R>()
    // Here start runs synchronously, before any result is observed.
    start()
    coroutineResult.onSuccess { result ->
        stop()
        handle.onSucceeded(result)
    }.onFailure { error ->
        stop()
        // Cancellation still calls stop but never reaches the handle, so neither handle callback
        // fires.
        if (error !is CancellationException) { // Ignore coroutine cancellation here
            handle.onFailed(error)
        }
    }
    return handle
}

/**
 * Executes this function and handles results and exceptions.
 */
fun <R> LifecycleOwner.startCatchingSilently(
    block: suspend () -> R,
): CatchingHandle<R> {
    val handle = CatchingHandleImpl<R>()
    lifecycleScope.launch {
        runCatching {
            block()
        }.onSuccess { result ->
            handle.onSucceeded(result)
        }.exceptionOrNull()?.let { error ->
            if (error !is CancellationException) { // Ignore coroutine cancellation here
                handle.onFailed(error)
            }
        }
    }
    return handle
}

/**
 * Executes this function, invoking [start] before and [stop] after the execution,
 * and all internal exceptions are handled and passed to the returned [CatchingHandle].
 *
 * Calling this function will immediately return an instance of [CatchingHandle].
 */
fun <R> CoroutineScope.startCatching(
    start: () -> Unit,
    stop: () -> Unit,
    block: suspend () -> R,
): CatchingHandle<R> {
    val handle = CatchingHandleImpl<R>()
    launch {
        // start runs inside the coroutine, so it executes on the scope's dispatcher after this
        // function has returned, and anything it throws reaches onFailed like a block failure.
        runCatching {
            start()
            block()
        }.onSuccess { result ->
            stop()
            handle.onSucceeded(result)
        }.exceptionOrNull()?.let { error ->
            stop()
            if (error !is CancellationException) { // Ignore error caused by scope cancellation
                handle.onFailed(error)
            }
        }
    }
    return handle
}

/**
 * Executes this function and handles results and exceptions.
 */
fun <R> LifecycleOwner.startCatching(
    start: () -> Unit,
    stop: () -> Unit,
    block: suspend () -> R,
): CatchingHandle<R> {
    // lifecycleScope is cancelled when the owner is destroyed; stop still runs then, but the
    // handle gets no callback.
    return lifecycleScope.startCatching(start, stop, block)
}

/**
 * Executes this function and handles results and exceptions.
 */
fun <R> LifecycleOwner.startCatching(
    start: () -> Unit,
    stop: () -> Unit,
    block: CatchingBlock<R>,
): CatchingHandle<R> {
    return startCatching(start, stop) {
        suspendCancellableCoroutine { cont ->
            block.invoke(object : UiCompletionCallback<R> {
                override fun onFailure(error: BellenorError) {
                    // Wrapping the BellenorError lets it travel as a throwable through runCatching to
                    // onFailed.
                    cont.resumeWithException(BellenorException(error))
                }

                override fun onSuccess(result: R) {
                    cont.resume(result)
                }
            })
        }
    }
}
