package com.bellenor.controller.engine

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
open class CoroutineHttpSender : HttpRequester() {
    /**
     * Usable only inside subclasses, where these extensions are in scope.
     */
    suspend fun HttpRequest.Builder.send(): HttpResponse = build().send()

    suspend fun HttpRequest.send(): HttpResponse = HttpClient.getInstance().call(this)

    @JvmName("sendRequest")
    suspend fun send(request: HttpRequest): HttpResponse = request.send()

    @JvmName("sendBuilder")
    suspend fun send(builder: HttpRequest.Builder): HttpResponse = builder.send()

    /**
     * The timeout goes with the request. Session errors are handled by the SDK's HTTP client, so
     * the filter is not consulted.
     */
    suspend fun HttpRequest.Builder.send(timeout: HttpTimeout?, errorFilter: SessionErrorFilter? = null): HttpResponse =
        timeout(timeout).send()

    suspend fun HttpRequest.send(timeout: HttpTimeout?, errorFilter: SessionErrorFilter? = null): HttpResponse =
        newBuilder().send(timeout, errorFilter)
}
