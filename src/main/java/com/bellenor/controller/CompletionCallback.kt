package com.bellenor.controller

import com.bellenor.controller.engine.BellenorError

/**
 * Delivers either a typed result on success or a BellenorError on failure.
 */
interface CompletionCallback<T> {

    fun onFailure(error: BellenorError)

    fun onSuccess(result: T)

    interface WeakReferencable
}
