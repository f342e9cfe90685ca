package com.bellenor.sdk.util.coroutine

/**
 * Each event keeps only the last callback registered, so a later call replaces the earlier one.
 * Registering and completing lock the chain, so a callback registered while the coroutine
 * completes on another thread runs exactly once.
 */
internal class CoroutineCallbackChainImpl<T> : ResultCallbackChain<T> {

    private var result: Result<T>? = null

    private var completedAction: (() -> Unit)? = null
    private var successAction: ((T) -> Unit)? = null
    private var failureAction: ((Throwable) -> Unit)? = null

    @Synchronized
    override fun onSuccess(callback: (T) -> Unit): ResultCallbackChain<T> {
        successAction = callback
        // A callback registered after the result is set fires at once, so late listeners are not
        // missed.
        if (result?.isSuccess == true) {
            callback(result!!.getOrThrow())
        }
        return this
    }

    @Synchronized
    override fun onFailure(callback: (Throwable) -> Unit): ResultCallbackChain<T> {
        failureAction = callback
        if (result?.isFailure == true) {
            callback(result!!.exceptionOrNull()!!)
        }
        return this
    }

    @Synchronized
    override fun onCompleted(callback: () -> Unit): ResultCallbackChain<T> {
        completedAction = callback
        if (result != null) {
            callback()
        }
        return this
    }

    /**
     * Marks the result as successful and invokes the callback action associated with success and
     * completion events (if any).
     */
    @Synchronized
    fun onSucceeded(result: T) {
        // The result is stored before callbacks run, so any callback registered from then on fires
        // immediately.
        this.result = Result.success(result)
        successAction?.invoke(result)
        completedAction?.invoke()
    }

    /**
     * Marks the result as failed and invokes the callback action associated with failure and
     * completion events (if any).
     */
    @Synchronized
    fun onFailed(exception: Throwable) {
        result = Result.failure(exception)
        failureAction?.invoke(exception)
        completedAction?.invoke()
    }
}
