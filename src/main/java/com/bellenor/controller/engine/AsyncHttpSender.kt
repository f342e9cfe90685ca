/*
 * Defines callback-based sending of HTTP requests: subclasses enqueue a built request and return a
 * handle for cancelling it, and the builder overload builds the request before passing it on.
 */
package com.bellenor.controller.engine

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.controller.CancelHandle

@StabilityInferred(parameters = 1)
abstract class AsyncHttpSender : HttpRequester() {
    interface HttpCallback {
        fun onResponse(response: HttpResponse)

        fun onFailure(error: BellenorError)
    }

    abstract fun enqueue(
        request: HttpRequest,
        callback: HttpCallback,
    ): CancelHandle

    fun enqueue(
        builder: HttpRequest.Builder,
        callback: HttpCallback,
    ): CancelHandle = enqueue(builder.build(), callback)
}
