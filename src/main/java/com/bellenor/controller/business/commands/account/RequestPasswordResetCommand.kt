/*
 * Starts a password reset for a phone number or email address. execute builds a POST whose body
 * holds exactly one identifying key, sends it, and extracts an optional SMS verification
 * descriptor from the reply. A null result means the reply carried no verification key.
 */
package com.bellenor.controller.business.commands.account

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.results.SmsAuth
import com.bellenor.utils.PhoneUtils

class RequestPasswordResetCommand(
    controller: SessionController,
    private val username: String
) : CoroutineCommand<SmsAuth?>(controller) {

    override val isOutbound: Boolean get() = true

    private fun buildHttpRequest(): HttpRequest {
        val requestBody = JsonObject().apply {
            // Input passing the global phone check goes under phoneNumber. Anything else,
            // including malformed input, is sent as email.
            if (PhoneUtils.isGlobalPhoneNumber(username)) {
                addProperty("phoneNumber", username)
            } else {
                addProperty("email", username)
            }
        }
        return httpPost("RequestPasswordReset", "core/v1/login/reset")
            .body(requestBody)
            .build()
    }

    private fun handleResponse(response: HttpResponse): SmsAuth? {
        // asJsonObject throws if the body is not a JSON object. A missing key yields null, but an
        // explicit JSON null arrives as JsonNull and is still passed to SmsAuth.parse.
        val jsonVerification = response.json().asJsonObject.get("verification")
        return if (jsonVerification != null) SmsAuth.parse(jsonVerification) else null
    }

    override suspend fun execute(): SmsAuth? {
        val httpRequest = buildHttpRequest()
        val response = send(httpRequest)
        return handleResponse(response)
    }
}
