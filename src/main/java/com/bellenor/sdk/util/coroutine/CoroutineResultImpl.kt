/*
 * Combines an awaitable task and its callback chain into one CoroutineResult, delegating each
 * interface.
 */
package com.bellenor.sdk.util.coroutine

internal class CoroutineResultImpl<T>(

    private val awaitable: Awaitable<Result<T>>,
    private val callbackChain: ResultCallbackChain<T>

) : CoroutineResult<T>,
    ResultCallbackChain<T> by callbackChain,
    Awaitable<Result<T>> by awaitable
