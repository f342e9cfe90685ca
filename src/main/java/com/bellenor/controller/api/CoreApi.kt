/*
 * Base class for the API facades; it runs CoroutineWork on the session controller's executor. The
 * work can run as a suspend call that returns the result, or as a callback call that returns a
 * CancelHandle. When a callback call gets no callback, fallback() supplies one that forwards only
 * failures to the default error listener. If that listener is also null, the executor receives
 * null. asCoroutine bridges the other way, and the weak-reference wrappers let a callback be
 * collected while work is still running.
 */
package com.bellenor.controller.api

import com.bellenor.controller.CancelHandle
import com.bellenor.controller.CompletionCallback
import com.bellenor.controller.DefaultErrorListener
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.CoroutineWork
import com.bellenor.controller.engine.CoroutineWorkExecutor
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import java.lang.ref.WeakReference
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class CoreApi(
    val controller: SessionController,
    private val defaultErrorListener: DefaultErrorListener?
) {

    /**
     * Read from the controller on every access rather than stored, so work always goes to the
     * executor the controller currently holds.
     */
    private val workExecutor: CoroutineWorkExecutor
        get() = controller.workExecutor

    // Falls back to a callback that only forwards failures to the default error listener
    fun <T> UiCompletionCallback<T>?.fallback(): UiCompletionCallback<T>? = this ?: defaultErrorListener?.let { listener ->
        object : UiCompletionCallback<T> {
            // Success results are dropped in this fallback, so a caller that passes no callback
            // only ever hears about errors.
            override fun onSuccess(result: T) = Unit
            override fun onFailure(error: BellenorError) = listener.onFailure(error)
        }
    }

    /**
     * The unchecked cast lets a callback for a supertype of T, e.g. UiCompletionCallback<Any?> for
     * CoroutineWork<String>, reach fallback() and the executor, which expect exactly T; a callback
     * only ever receives T values.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> CoroutineWork<T>.schedule(callback: UiCompletionCallback<in T>?): CancelHandle =
        workExecutor.execute(this, (callback as UiCompletionCallback<T>?).fallback())
    /**
     * Suspends until the executor finishes the work and returns its result; no fallback listener
     * is involved in this form.
     */
    suspend fun <T> CoroutineWork<T>.schedule(): T = workExecutor.execute(this)

    // The callers' form: the work as argument; a missing callback falls back to the default error listener
    @Suppress("UNCHECKED_CAST")
    fun <T> schedule(work: CoroutineWork<T>, callback: UiCompletionCallback<in T>?, cancelAsFailure: Boolean = true): CancelHandle =
        workExecutor.execute(work, (callback as UiCompletionCallback<T>?).fallback(), cancelAsFailure)
    /**
     * Renamed on the JVM because this suspend member and the suspend extension
     * CoroutineWork<T>.schedule() would both compile to schedule(CoroutineWork, Continuation); it
     * just delegates to that extension.
     */
    @JvmName("scheduleWork")
    suspend fun <T> schedule(work: CoroutineWork<T>): T = work.schedule()

    /**
     * Turns a callback-style call into a suspend call. A failure resumes the coroutine with a
     * BellenorException wrapping the BellenorError.
     */
    suspend fun <T> asCoroutine(block: (UiCompletionCallback<T>) -> CancelHandle?): T = suspendCancellableCoroutine<T> { continuation ->
        val cancelHandle = block(object : UiCompletionCallback<T> {
            // A continuation may be resumed only once, so block must call the callback at most
            // once.
            override fun onSuccess(result: T) = continuation.resumeWith(Result.success(result))
            override fun onFailure(error: BellenorError) = continuation.resumeWith(Result.failure(BellenorException(error)))
        })
        // With a null handle, cancelling the coroutine only stops waiting; the work itself keeps
        // running and its late result is ignored.
        if (cancelHandle != null) {
            // Cancelling the coroutine is forwarded to the work through its handle.
            continuation.invokeOnCancellation { cancelHandle.cancel() }
        }
    }

    /**
     * The callback is held only weakly, so once nothing else references it, it can be
     * garbage-collected and get() returns null.
     */
    abstract class CallbackWeakReference<T>(callback: CompletionCallback<T>) {
        private val callbackRef = WeakReference(callback)
        fun get(): CompletionCallback<T>? = callbackRef.get()
    }

    class WeakReferencedCallback<T>(callback: CompletionCallback<T>) : CallbackWeakReference<T>(callback), CompletionCallback<T> {
        /**
         * After the callback is collected, results and errors are dropped silently; ?: Unit keeps
         * the return type Unit.
         */
        override fun onSuccess(result: T) = get()?.onSuccess(result) ?: Unit
        override fun onFailure(error: BellenorError) = get()?.onFailure(error) ?: Unit
    }

    /**
     * Same as WeakReferencedCallback but typed as a UiCompletionCallback, so it can be passed
     * wherever UI callbacks are expected.
     */
    class WeakReferencedUiCallback<T>(callback: UiCompletionCallback<T>) : CallbackWeakReference<T>(callback), UiCompletionCallback<T> {
        override fun onSuccess(result: T) = get()?.onSuccess(result) ?: Unit
        override fun onFailure(error: BellenorError) = get()?.onFailure(error) ?: Unit
    }
}
