package com.bellenor.controller.engine

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
open class CoroutineHttpSender : HttpRequester() {
    /**
     * Usable only inside subclasses, where these extensions are in scope.
     */
    suspend fun HttpRequest.Builder.send(): HttpResponse = build().send()

    suspend fun HttpRequest.send(): HttpResponse = HttpClient.getInstance().call(this)
}
