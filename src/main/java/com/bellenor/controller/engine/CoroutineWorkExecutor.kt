/*
 * Runs CoroutineWork units on a supervisor scope bound to the given dispatcher and reports each
 * outcome to an optional CompletionCallback. Callbacks pass through CallbackWrapper, which holds
 * weak-referencable ones weakly and sends UI callbacks to the main dispatcher. Named sync
 * executors are cached in a map and run their work through a KeyedCoroutineSyncExecutor inside the
 * callback-based execute. close cancels the scope, and with it any work still running.
 */
package com.bellenor.controller.engine

import com.bellenor.controller.CancelHandle
import com.bellenor.controller.CompletionCallback
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.sdk.util.coroutine.KeyedCoroutineSyncExecutor
import com.bellenor.utils.Logger
import java.io.Closeable
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoroutineWorkExecutor(private val dispatcher: CoroutineDispatcher) : Closeable {

    /**
     * SupervisorJob keeps one failed work from cancelling the other jobs launched on this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * Shared across callers, so every access happens inside synchronized on the map; entries are
     * never removed.
     */
    private val syncExecutorMap = linkedMapOf<String, SyncExecutor<*, *>>()

    override fun close() {
        try {
            scope.cancel()
        } catch (e: Throwable) {
            Logger.loge("CoroutineWorkExecutor", "close failed", e)
        }
    }

    interface SyncExecutor<K : Any, R : Any> {
        fun execute(key: K, callback: CompletionCallback<in R>?, createWork: () -> CoroutineWork<R>)
    }

    /**
     * Returns a handle that cancels only this launched job. Any other exception goes to onFailure,
     * including one thrown by a non-UI callback's onSuccess, since that call sits inside the same
     * try.
     */
    @Suppress("TooGenericExceptionCaught")
    @JvmOverloads
    fun <T> execute(
        work: CoroutineWork<T>,
        callback: CompletionCallback<in T>?,
        cancelAsFailure: Boolean = false,
    ): CancelHandle {
        val wrappedCallback = callback?.let { CallbackWrapper(it) }
        val job = scope.launch {
            try {
                val result = work.execute()
                wrappedCallback?.notifySuccess(result)
            } catch (e: Throwable) {
                if (e is CancellationException) {
                    Logger.default.loge("coroutine work is canceled")
                    // With cancelAsFailure false the cancellation is rethrown and no callback
                    // runs. With true it falls through to onFailure.
                    if (cancelAsFailure.not()) throw (e)
                }
                wrappedCallback?.notifyFailure(e)
            }
        }
        return object : CancelHandle {
            override fun cancel() {
                job.cancel()
            }

            override fun isCancelled(): Boolean = job.isCancelled
        }
    }

    /**
     * getOrPut under the lock means every call with the same name returns the first instance
     * created for it. The type arguments are not checked at this point.
     */
    @Suppress("UNCHECKED_CAST")
    fun <K : Any, R : Any> getSyncExecutor(name: String): SyncExecutor<K, R> {
        return synchronized(syncExecutorMap) {
            syncExecutorMap.getOrPut(name, {
                SyncExecutorImpl<K, R>()
            }) as SyncExecutor<K, R>
        }
    }

    fun <K : Any, R : Any> getSyncExecutor(clazz: Class<*>): SyncExecutor<K, R> {
        return getSyncExecutor(clazz.name)
    }

    /**
     * Suspending variant that switches to the executor's dispatcher and returns the result
     * directly, with no callback, scope job or CancelHandle.
     */
    suspend fun <T> execute(work: CoroutineWork<T>): T {
        return withContext(dispatcher) { work.execute() }
    }

    @Suppress("TooGenericExceptionCaught")
    class CallbackWrapper<T>(callback: CompletionCallback<in T>) {
        /**
         * Example: a plain callback is used as is. A WeakReferencable UiCompletionCallback becomes
         * a WeakReferencedUiCallback, so the UI check in the notify methods still matches.
         */
        val callback: CompletionCallback<T> = run {
            if (callback is CompletionCallback.WeakReferencable) {
                if (callback is UiCompletionCallback<*>) {
                    WeakReferencedUiCallback(callback as UiCompletionCallback<T>)
                } else {
                    WeakReferencedCallback(callback as CompletionCallback<T>)
                }
            } else {
                callback as CompletionCallback<T>
            }
        }

        suspend fun notifySuccess(result: T): Any {
            // coroutineScope waits for the Main launch, so notifySuccess suspends until a UI
            // callback's onSuccess has run.
            return coroutineScope {
                if (callback is UiCompletionCallback<T>) {
                    launch(Dispatchers.Main) {
                        callback.onSuccess(result)
                    }
                } else {
                    callback.onSuccess(result)
                }
            }
        }

        suspend fun notifyFailure(e: Throwable): Any {
            // NonCancellable lets the failure reach the callback even when the job is already
            // cancelled, as in the cancelAsFailure case.
            return withContext(NonCancellable) {
                if (callback is UiCompletionCallback<T>) {
                    launch(Dispatchers.Main) {
                        callback.onFailure(BellenorError.from(e))
                    }
                } else {
                    callback.onFailure(BellenorError.from(e))
                }
            }
        }
    }

    /**
     * Only a weak reference is held. Once the callback is collected, get returns null and the
     * forwarding calls below do nothing.
     */
    abstract class CallbackWeakReference<T>(callback: CompletionCallback<T>) {
        private val reference = WeakReference(callback)

        fun get(): CompletionCallback<T>? {
            return reference.get()
        }
    }

    class WeakReferencedCallback<T>(callback: CompletionCallback<T>)
        : CompletionCallback<T>, CallbackWeakReference<T>(callback) {

        override fun onSuccess(result: T) {
            get()?.onSuccess(result)
        }

        override fun onFailure(error: BellenorError) {
            get()?.onFailure(error)
        }
    }

    class WeakReferencedUiCallback<T>(callback: UiCompletionCallback<T>)
        : UiCompletionCallback<T>, CallbackWeakReference<T>(callback) {

        override fun onSuccess(result: T) {
            get()?.onSuccess(result)
        }

        override fun onFailure(error: BellenorError) {
            get()?.onFailure(error)
        }
    }

    /**
     * Inner so it can hand work to the enclosing executor's callback-based execute.
     */
    inner class SyncExecutorImpl<K : Any, R : Any> : SyncExecutor<K, R> {
        val delegate = KeyedCoroutineSyncExecutor<K, R>()


        override fun execute(key: K,
                             callback: CompletionCallback<in R>?,
                             createWork: () -> CoroutineWork<R>
        ) {
            this@CoroutineWorkExecutor.execute(object : CoroutineWork<R> {
                override suspend fun execute(): R {
                    // createWork is called inside the delegate's block, so each work is created
                    // only when the delegate runs it for this key.
                    return delegate.execute(key) {
                        createWork().execute()
                    }
                }
            }, callback)
        }
    }
}
