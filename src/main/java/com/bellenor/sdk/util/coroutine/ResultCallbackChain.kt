package com.bellenor.sdk.util.coroutine

/**
 * Interface for result callback chaining.
 */
interface ResultCallbackChain<T> {
    /**
     * Add a [callback] which is invoked by [onSuccess].
     */
    fun onSuccess(callback: (T) -> Unit): ResultCallbackChain<T>

    /**
     * Add a [callback] which is invoked by [onFailure].
     */
    fun onFailure(callback: (Throwable) -> Unit): ResultCallbackChain<T>

    /**
     * Add a [callback] which is invoked after the result has completed (i.e. [onSuccess] or [onFailure].)
     */
    fun onCompleted(callback: () -> Unit): ResultCallbackChain<T>
}
