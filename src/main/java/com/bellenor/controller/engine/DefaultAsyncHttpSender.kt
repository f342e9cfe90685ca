/*
 * Sends requests through the shared HttpClient on a coroutine scope and reports the results to an
 * HttpCallback. The scope is obtained by calling a function at each enqueue, so a provider can
 * supply the current scope rather than one fixed at construction; the secondary constructor wraps
 * a fixed scope. Exceptions thrown by the callback are caught and logged.
 */
package com.bellenor.controller.engine

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.controller.CancelHandle
import com.bellenor.utils.Logger
import kotlinx.coroutines.CoroutineScope

@StabilityInferred(parameters = 1)
class DefaultAsyncHttpSender(
    private val coroutineScope: () -> CoroutineScope,
) : AsyncHttpSender() {
    constructor(scope: CoroutineScope) : this({ scope })

    override fun enqueue(
        request: HttpRequest,
        callback: HttpCallback,
    ): CancelHandle {
        // The call object is kept so that the returned handle can cancel it and report whether it
        // was cancelled.
        val httpCall = HttpClient.getInstance().newCall(request)
        httpCall.enqueue(
            coroutineScope(),
            object : HttpClient.Callback {
                override fun onResponse(
                    call: HttpClient.Call,
                    response: HttpResponse,
                ) {
                    withoutThrowing {
                        callback.onResponse(response)
                    }
                }

                override fun onFailure(
                    call: HttpClient.Call,
                    exception: BellenorException,
                ) {
                    withoutThrowing {
                        callback.onFailure(exception.bellenorError)
                    }
                }
            },
        )
        return object : CancelHandle {
            override fun cancel() {
                httpCall.cancel()
            }

            override fun isCancelled(): Boolean {
                return httpCall.isCanceled()
            }
        }
    }

    companion object {
        private const val TAG = "AsyncHttpSender"

        /**
         * Catches any Throwable, including errors, so that a faulty callback does not propagate
         * into the HTTP client's callback code.
         */
        private inline fun withoutThrowing(closure: () -> Unit) {
            try {
                closure()
            } catch (t: Throwable) {
                Logger.loge(TAG, "unexpected exception", t)
            }
        }
    }
}
