@file:JvmName("CoreApiKt")

package com.bellenor.controller.api

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.engine.BellenorError
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * High level method for executing actions on Api
 *
 * @receiver Api to be used
 * @param [lifecycleOwner] Lifecycle owner used to get lifecycle scope
 * @param [callback] receives the result or the error; if null both are ignored
 * @param [block] block of code to be executed
 * @return created job
 */
fun <T : CoreApi, R> T.launch(lifecycleOwner: LifecycleOwner, callback: UiCompletionCallback<R>? = null, block: suspend (api: T) -> R): Job {
    val api = this
    // The job runs in the owner's lifecycle scope, so it is cancelled when that lifecycle is
    // destroyed.
    return lifecycleOwner.lifecycleScope.launch {
        // Any Throwable from block, including cancellation, goes through BellenorError.from and then
        // to onFailure.
        runCatching { block(api) }.also { result -> result.onSuccess { callback?.onSuccess(it) } }.exceptionOrNull()?.let {
            callback?.onFailure(BellenorError.from(it))
        }
    }
}
