package com.bellenor.controller.business.commands.chat

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse

/**
 * Coroutine form of [ChatCommand]: requests sent with [send] are chat API requests, which the
 * HTTP client sends to the chat host with the session's chat auth.
 */
abstract class BaseChatCommand<T>(controller: SessionController) : CoroutineCommand<T>(controller) {

    abstract suspend fun execute(sessionUrl: String, sessionAuth: String): T

    override suspend fun execute(): T = execute("", "")

    suspend fun HttpRequest.Builder.send(sessionUrl: String, sessionAuth: String): HttpResponse =
        attribute(HttpRequest.ATTRIBUTE_API, HttpRequest.API_CHAT).send()
}
