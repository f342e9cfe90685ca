/*
 * Holds the result and completion callback of an async work item and routes its outcome.
 * onSucceeded stores the result and reports it, while onFailed and onCancelled clear it. Callbacks
 * that are UiCompletionCallback are posted to the main thread, and callbacks marked
 * WeakReferencable are held only weakly. Events dispatched by the command take eventSource as
 * their source when they have none.
 */
package com.bellenor.controller.business

import androidx.annotation.CallSuper
import com.bellenor.Runtime
import com.bellenor.controller.CancelHandle
import com.bellenor.controller.CompletionCallback
import com.bellenor.controller.CompletionListener
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.util.eventbus.EventBusEvent
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * @param T type of the result
 */
abstract class CompatAsyncCommand<T> : CompatAsyncWork<T>() {

    /**
     * Volatile so that a callback set on one thread is seen by the thread that completes the work.
     */
    @Volatile
    private var _completionCallback: CompletionCallback<in T>? = null

    @Volatile
    var result: T? = null
        private set

    @Volatile
    var eventSource: Any? = null

    /**
     * Narrows the stored CompletionCallback<in T> to CompletionCallback<T>; callers only pass it
     * values of type T.
     */
    fun getCompletionCallback(): CompletionCallback<T>? {
        @Suppress("UNCHECKED_CAST")
        return _completionCallback as CompletionCallback<T>?
    }

    /**
     * callbacks marked as [CompletionCallback.WeakReferencable] are only held weakly
     */
    fun setCompletionCallback(callback: CompletionCallback<in T>?) {
        _completionCallback = if (callback is CompletionCallback.WeakReferencable) {
            // The UI wrapper keeps the UiCompletionCallback type, so onFailed and onSucceeded
            // still post the weakly held callback to the main thread.
            if (callback is UiCompletionCallback<*>) {
                @Suppress("UNCHECKED_CAST")
                WeakReferencedUiCallback<T>(callback as UiCompletionCallback<T>)
            } else {
                WeakReferencedCallback<T>(callback)
            }
        } else {
            callback
        }
    }

    protected open val isOutbound: Boolean = false

    override fun dispatchEvent(event: EventBusEvent) {
        if (event is Event) {
            // An existing source is never overwritten.
            if (event.source == null && eventSource != null)
                event.source = eventSource
        }
        super.dispatchEvent(event)
    }

    fun asyncExecute(scope: CoroutineScope): CancelHandle {
        val job = scope.launch{
            // Any Throwable from execute() is caught and dropped, so failures are not rethrown
            // from the launched coroutine.
            try {
                execute()
            } catch (e: Throwable) {
                // errors are swallowed
            }
        }
        // Adapts the coroutine Job to CancelHandle, so cancel() cancels the Job.
        return object : CancelHandle {
            override fun isCancelled(): Boolean {
                return job.isCancelled
            }

            override fun cancel() {
                job.cancel()
            }
        }
    }

    @CallSuper
    override fun onCancelled() {
        result = null
    }

    @CallSuper
    override fun onFailed(error: BellenorError) {
        result = null
        // A null callback means the failure is not reported to anyone.
        _completionCallback?.let {
            if (it is UiCompletionCallback) {
                Runtime.postToMainThread { it.onFailure(error) }
            } else
                it.onFailure(error)
        }
    }

    @CallSuper
    override fun onSucceeded(result: T) {
        this.result = result
        _completionCallback?.let {
            if (it is UiCompletionCallback) {
                Runtime.postToMainThread { it.onSuccess(result) }
            } else
                it.onSuccess(result)
        }
    }

    /**
     * set completion listener
     *
     * @param listener completion listener
     * @see setCompletionCallback
     */
    fun setCompletionListener(listener: CompletionListener) {
        // Replaces any earlier callback and holds the listener strongly; success reports a null
        // error and discards the result.
        _completionCallback = object : CompletionCallback<T> {
            override fun onSuccess(result: T) {
                listener.onCompleted(null)
            }

            override fun onFailure(error: BellenorError) {
                listener.onCompleted(error)
            }
        }
    }

    /**
     * used the callback only when it is reachable
     */
    class WeakReferencedCallback<T>(callback: CompletionCallback<in T>) : CompletionCallback<T> {
        /**
         * Once the callback has been garbage-collected, get() returns null and the outcome is
         * dropped silently.
         */
        private val reference = WeakReference<CompletionCallback<in T>>(callback)

        override fun onSuccess(result: T) {
            reference.get()?.onSuccess(result)
        }

        override fun onFailure(error: BellenorError) {
            reference.get()?.onFailure(error)
        }

    }

    /**
     * used the callback only when it is reachable
     */
    class WeakReferencedUiCallback<T>(callback: UiCompletionCallback<T>) :
        UiCompletionCallback<T> {
        private val reference = WeakReference<CompletionCallback<T>>(callback)

        override fun onSuccess(result: T) {
            reference.get()?.onSuccess(result)
        }

        override fun onFailure(error: BellenorError) {
            reference.get()?.onFailure(error)
        }
    }
}
