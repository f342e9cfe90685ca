/*
 * Runs a suspend block in the owner's lifecycleScope, so the job is cancelled with that lifecycle.
 * The outcome goes to an optional callback: a success result to onSuccess, or the exception
 * converted by BellenorError.from to onFailure.
 */
package com.bellenor.controller

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bellenor.controller.engine.BellenorError

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun <R> LifecycleOwner.launch(
    callback: UiCompletionCallback<R>? = null,
    block: suspend () -> (R)): Job {
    return lifecycleScope.launch {
        // runCatching also catches cancellation, so a cancelled block reaches onFailure as a
        // BellenorError.
        runCatching {
            block()
        }.apply {
            if (isSuccess && callback != null) {
                // getOrThrow cannot throw here because isSuccess was checked first.
                callback.onSuccess(getOrThrow())
            }
            // With a null callback, a failure is neither reported nor rethrown.
            exceptionOrNull()?.let { e ->
                if (callback != null) {
                    callback.onFailure(BellenorError.from(e))
                }
            }
        }
    }
}
