/*
 * Asks the server to resend a two-factor code. execute POSTs the held token as {"token": ...} and
 * returns the "token" string read from the reply. That returned string is the command's only
 * output, and the token property is a val that stays unchanged.
 */
package com.bellenor.controller.business.commands.account

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.utils.JsonUtils

class Resend2FACodeCommand(
    controller: SessionController,
    val token: String
) : CoroutineCommand<String>(controller) {

    override val isOutbound: Boolean get() = true

    private fun buildHttpRequest(): HttpRequest =
        httpPost("Resend2FACode", "core/v1/2fa/resend")
            .body(JsonUtils.toJsonObject("token", token))
            .build()

    private fun handleResponse(response: HttpResponse): String =
        JsonUtils.parseStringProperty(response.json(), "token")

    override suspend fun execute(): String {
        val httpRequest = buildHttpRequest()
        val response = send(httpRequest)
        return handleResponse(response)
    }
}
