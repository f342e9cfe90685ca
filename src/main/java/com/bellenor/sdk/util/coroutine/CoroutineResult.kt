package com.bellenor.sdk.util.coroutine

/**
 * Represents an asynchronous coroutine task and provides methods for watching the result of the task
 * as well as cancelling it midway.
 */
interface CoroutineResult<T> : Awaitable<Result<T>>, ResultCallbackChain<T> {
    // Intentionally blank.
}
