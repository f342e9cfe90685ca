/*
 * Registers a new profile in one suspend call. execute builds a POST to the create-login endpoint
 * with the RegisterRequest serialized by Gson, passes it to the inherited send, and deserializes
 * the JSON reply into a RegisterResult. The only state is the request given at construction, so
 * each execute sends the same body.
 */
package com.bellenor.controller.business.commands.account

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.results.RegisterResult
import com.bellenor.model.pojo.RegisterRequest
import com.bellenor.utils.JsonUtils
import java.util.TimeZone

class RegisterProfileCommand(
    controller: SessionController,
    private val request: RegisterRequest
) : CoroutineCommand<RegisterResult>(controller) {

    override val isOutbound: Boolean get() = true

    /**
     * The time zone ID, e.g. "Europe/Paris", is read each time the request is built, not when the
     * command is constructed.
     */
    private fun buildHttpRequest(): HttpRequest =
        httpPost("RegisterProfile", "core/v1/login/create")
            .header("X-Bellenor-Timezone", TimeZone.getDefault().id)
            .body(JsonUtils.gson().toJsonTree(request))
            .build()

    private fun handleResponse(response: HttpResponse): RegisterResult {
        return JsonUtils.gson().fromJson(response.json(), RegisterResult::class.java)
    }

    override suspend fun execute(): RegisterResult {
        val httpRequest = buildHttpRequest()
        val response = send(httpRequest)
        return handleResponse(response)
    }
}
