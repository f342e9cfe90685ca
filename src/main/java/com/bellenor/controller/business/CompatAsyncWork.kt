package com.bellenor.controller.business

import com.bellenor.controller.CancelHandle
import com.bellenor.controller.CompletionCallback
import com.bellenor.controller.CompletionListener
import com.bellenor.controller.engine.AsyncHttpSender
import com.bellenor.controller.engine.CoroutineWork
import com.bellenor.controller.engine.DefaultAsyncHttpSender
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpTimeout
import com.bellenor.controller.engine.SessionErrorFilter
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.util.eventbus.EventBusEvent
import com.bellenor.utils.Logger
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * CompatAsyncWork - a task that runs as a [CoroutineWork].
 *
 * **Key Features:**
 * - [execute] calls [onExecute] and suspends until the task completes or is cancelled
 * - notifySuccess()/notifyFailure() resume the suspended execute() step
 * - onSucceeded()/onFailed()/onCancelled() for state updates
 * - Callback errors are caught and logged (withoutThrow)
 * - Provides enqueue() for nested async HTTP, launch() for coroutines in the task's scope
 * - logd/logi/loge/logw convenience methods
 */
abstract class CompatAsyncWork<T> : AsyncHttpSender(), CoroutineWork<T> {

    class WorkContext<T>(
        val coroutineScope: CoroutineScope,
        continuation: CancellableContinuation<in T>,
        val httpSender: DefaultAsyncHttpSender
    ) {
        /**
         * Narrowing the continuation to T lets notifySuccess pass its result directly; only T
         * values are ever resumed through it.
         */
        @Suppress("UNCHECKED_CAST")
        val continuation: CancellableContinuation<T> = continuation as CancellableContinuation<T>
    }

    /**
     * Null means not running. It is set while execute() is suspended and cleared on success,
     * failure, cancellation, or when onExecute throws.
     */
    private val workContextRef = AtomicReference<WorkContext<T>?>(null)

    private fun getCoroutineScope(): CoroutineScope = workContextRef.get()?.coroutineScope
        ?: error("Task is not running: $this")

    // ========== Transactional Callback Runner ==========

    private fun withoutThrow(block: () -> kotlin.Unit) {
        try {
            block()
        } catch (t: Throwable) {
            // Every Throwable is logged and dropped, including a CancellationException thrown by
            // the block.
            loge(t.message, t)
        }
    }

    // ========== CoroutineWork Interface (implemented by subclass) ==========

    /**
     * Perform your work here.
     * Subclass must implement this method.
     */
    protected abstract fun onExecute()

    /**
     * Execute the task and suspend until completion or cancellation.
     * Called by the engine; in most cases subclasses should NOT call this directly.
     */
    override suspend fun execute(): T {
        // Fails fast before a new scope is created when the task is already running.
        if (workContextRef.get() != null) {
            throw IllegalStateException("Task is already running: $this")
        }

        // coroutineScope does not return until every child launched through launch() or the HTTP
        // sender has finished, so execute() completes only after them; cancelling execute() also
        // cancels those children.
        return coroutineScope {
            val webClient = DefaultAsyncHttpSender(this)
            suspendCancellableCoroutine { continuation ->
                val workContext = WorkContext(this, continuation, webClient)
                // If the compare-and-set fails but the slot has been cleared again in between, the
                // loop retries. If another context still holds it, execute fails instead of
                // sharing it.
                while (true) {
                    if (workContextRef.compareAndSet(null, workContext)) {
                        // This is registered only after the slot is claimed, so a cancellation
                        // frees the slot for a later execute() and notifies the subclass.
                        continuation.invokeOnCancellation {
                            workContextRef.set(null)
                            onCancelled()
                        }
                        try {
                            // onExecute may call notifySuccess or notifyFailure before it returns.
                            // Otherwise the coroutine stays suspended until one of them or a
                            // cancellation resumes it.
                            onExecute()
                        } catch (t: Throwable) {
                            // set CAS so that the task can be restart safely.
                            workContextRef.set(null)
                            continuation.resumeWithException(t)
                            // Reported as notifyFailure does, so a thrown error reaches onFailed.
                            withoutThrow { onFailed(BellenorError.from(t)) }
                        }
                        break
                    } else if (workContextRef.get() != null) {
                        continuation.resumeWithException(IllegalStateException("Task is already running: $this"))
                        break
                    }
                }
            }
        }
    }

    // ========== Task Completion Methods (Must be called during task runs) ==========

    /**
     * previous task completed with success.
     *
     * If the return value is false, it's safe that you can just discard this task.
     * Otherwise you should finish your business ASAP in the [onSucceeded] method.
     *
     * @return true if the running task was resumed with the result.
     * Or false if the task is not running or any error occurs.
     * In case of false, it's harmless to finish current task.
     */
    fun notifySuccess(result: T): Boolean {
        val workContext = workContextRef.get()
        return workContext != null && run {
            try {
                // The slot is cleared before resuming, so a second notify call sees null and
                // returns false, and the task can be executed again.
                if (!workContextRef.compareAndSet(workContext, null)) return@run false
                // Resuming an already-resumed continuation throws; the catch below turns that into
                // false.
                workContext.continuation.resume(result)
                // If onSucceeded throws, the result returned is false even though the continuation
                // has already been resumed.
                onSucceeded(result)
                true
            } catch (t: Throwable) {
                // That's ok if notifySuccess have been invoked more times.
                false
            }
        }
    }

    /**
     * previous task completed with failure.
     *
     * If the return value is false, it's safe that you can just discard this task.
     * Otherwise you should finish your business ASAP in the [onFailed] method.
     *
     * @return true if the running task was resumed with the failure.
     * Or false if the task is not running or any error occurs.
     * In case of false, it's harmless to finish current task.
     */
    fun notifyFailure(error: BellenorError): Boolean {
        val workContext = workContextRef.get()
        return workContext != null && run {
            try {
                // The slot is cleared before resuming, so a second notify call returns false.
                if (!workContextRef.compareAndSet(workContext, null)) return@run false
                workContext.continuation.resumeWithException(BellenorException(error))
                // If onFailed throws, the result returned is false even though the continuation
                // has already been resumed with the failure.
                onFailed(error)
                true
            } catch (t: Throwable) {
                // That's ok if notifyFailure have been invoked more times.
                false
            }
        }
    }

    /**
     * previous task completed with failure.
     *
     * If the return value is false, it's safe that you can just discard this task.
     * Otherwise you should finish your business ASAP in the [onFailed] method.
     *
     * @return true if the running task was resumed with the failure.
     * Or false if the task is not running or any error occurs.
     * In case of false, it's harmless to finish current task.
     */
    fun notifyFailure(errorCode: Int, errorText: String?): Boolean {
        return notifyFailure(BellenorError(errorCode, errorText))
    }

    /**
     * subclass may override this method to listen to success event of task.
     */
    open fun onSucceeded(result: T) {}

    /**
     * subclass may override this method to listen to failure event of task.
     */
    protected open fun onFailed(error: BellenorError) {}

    /**
     * subclass may override this method to listen to cancelled event of task.
     */
    open fun onCancelled() {}

    /**
     * subclass may override this method to integrate with EventBus.
     */
    open fun dispatchEvent(event: EventBusEvent) {
        // Events go to the shared EventDispatcher instance unless a subclass overrides this.
        EventDispatcher.dispatchEvent(event);
    }

    // ========== Logging ==========

    fun logd(message: String?) {
        Logger.logd(javaClass.simpleName, message)
    }

    fun logi(message: String?) {
        Logger.logi(javaClass.simpleName, message)
    }

    fun logw(message: String?) {
        Logger.logw(javaClass.simpleName, message)
    }

    fun loge(message: String?) {
        Logger.loge(javaClass.simpleName, message)
    }

    fun loge(message: String?, e: Throwable?) {
        Logger.loge(javaClass.simpleName, message, e)
    }

    /**
     * Execute an [ActionUseCase] with automatic completion callback delivery.
     *
     * This method simplifies task execution by:
     * - Running the use case in the task's coroutine scope
     * - Executing the completion callback in a transactional manner
     * - Isolating callback errors to avoid crashing the task
     *
     * @param useCase The ActionUseCase to execute
     * @param callback Completion callback for success and failure (optional)
     *
     * @see CompletionCallback
     */
    @JvmOverloads
    fun <T> launch(useCase: ActionUseCase<T>, callback: CompletionCallback<in T>? = null) {
        getCoroutineScope().launch {
            try {
                val value = useCase.invoke()
                withoutThrow {
                    callback?.onSuccess(value)
                }
            } catch (e: Throwable) {
                // Cancellation is not reported to the callback; other errors are converted with
                // BellenorError.from.
                if (e !is CancellationException) {
                    withoutThrow {
                        callback?.onFailure(BellenorError.from(e))
                    }
                }
            }
        }
    }

    /**
     * Enqueues an HTTP request through the running task's HTTP sender.
     *
     * @param request The HTTP request to enqueue
     * @param callback Completion callback for success and failure
     * @return CancelHandle that can cancel the enqueued request
     */
    override fun enqueue(request: HttpRequest, callback: AsyncHttpSender.HttpCallback): CancelHandle {
        // Throws IllegalStateException when called while the task is not running.
        val workContext = workContextRef.get() ?: error("Task is not running: $this")
        return workContext.httpSender.enqueue(request, callback)
    }

    /**
     * Launch a new CoroutineWork within this task's scope without waiting for completion.
     * This is for fire-and-forget background tasks.
     */
    /**
     * The older call forms: a timeout goes with the request, and session errors are handled by
     * the SDK's HTTP client, so the filter is not consulted.
     */
    fun deliverRequest(request: HttpRequest, callback: AsyncHttpSender.HttpCallback): CancelHandle = enqueue(request, callback)

    fun deliverRequest(request: HttpRequest, errorFilter: SessionErrorFilter?, callback: AsyncHttpSender.HttpCallback): CancelHandle =
        enqueue(request, callback)

    fun deliverRequest(request: HttpRequest, timeout: HttpTimeout?, errorFilter: SessionErrorFilter?, callback: AsyncHttpSender.HttpCallback): CancelHandle =
        enqueue(if (timeout != null) request.newBuilder().timeout(timeout).build() else request, callback)

    fun <T> launch(work: CoroutineWork<T>) {
        // Every error, including cancellation, is caught inside the child, so a failing work never
        // cancels this task's scope.
        getCoroutineScope().launch {
            try {
                work.execute()
            } catch (e: Throwable) {
                // fire-and-forget: errors are ignored
            }
        }
    }

    /**
     * Execute a CoroutineWork with completion callback.
     */
    fun <T> launch(work: CoroutineWork<T>, callback: CompletionCallback<in T>? = null) {
        getCoroutineScope().launch {
            try {
                val value = work.execute()
                withoutThrow {
                    callback?.onSuccess(value)
                }
            } catch (e: Throwable) {
                // Cancellation is not reported to the callback.
                if (e !is CancellationException) {
                    withoutThrow {
                        callback?.onFailure(BellenorError.from(e))
                    }
                }
            }
        }
    }

    /**
     * Execute a CoroutineWork with completion listener.
     */
    fun <T> launch(work: CoroutineWork<T>, callback: CompletionListener? = null) {
        getCoroutineScope().launch {
            try {
                work.execute()
                withoutThrow {
                    callback?.onCompleted(null)
                }
            } catch (e: Throwable) {
                // A null argument means success; cancellation is not reported at all.
                if (e !is CancellationException) {
                    withoutThrow {
                        callback?.onCompleted(BellenorError.from(e))
                    }
                }
            }
        }
    }
}
