/*
 * Completes a password reset with a PUT to the login endpoint. The sealed base builds the shared
 * body (phone number or email, plus an optional new password). It then lets a subclass add
 * verification fields through fillRequestBody, sends the request, and hands the reply back to the
 * subclass. Step1 submits the reset code and Step2 a two-factor token and code. Both store any
 * session tokens in the reply through SessionTokens and return the parsed SmsAuth.
 */
package com.bellenor.controller.business.commands.account

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.SessionTokens
import com.bellenor.controller.results.SmsAuth
import com.bellenor.utils.PhoneUtils

sealed class ResetPasswordCommand<T>(
    controller: SessionController,
    private val username: String,
    private val password: String?
) : CoroutineCommand<T>(controller) {

    override val isOutbound: Boolean get() = true

    private fun buildHttpRequest(): HttpRequest {
        val requestBody = JsonObject().apply {
            if (PhoneUtils.isGlobalPhoneNumber(username)) {
                addProperty("phoneNumber", username)
            } else {
                addProperty("email", username)
            }
            // Null and empty passwords are both omitted, so an empty password never reaches the
            // server.
            if (!password.isNullOrEmpty()) addProperty("password", password)

            // The hook runs last inside apply, so a subclass sees the shared fields, and any key
            // it reuses overwrites them.
            fillRequestBody(this)
        }
        return httpPut("ResetPassword", "core/v1/login")
            .body(requestBody)
            .build()
    }

    protected abstract fun fillRequestBody(json: JsonObject)

    protected abstract suspend fun handleResponse(response: HttpResponse): T

    override suspend fun execute(): T {
        val httpRequest = buildHttpRequest()
        val response = send(httpRequest)
        return handleResponse(response)
    }

    class Step1(
        controller: SessionController,
        username: String,
        password: String?,
        private val token: String?,
        private val resetCode: String
    ) : ResetPasswordCommand<SmsAuth?>(controller, username, password) {

        override fun fillRequestBody(json: JsonObject) {
            // With a token, the code is nested: token "t1" and code "123" give
            // {"verification":{"token":"t1","code":"123"}}. With a null or empty token it is sent
            // flat as {"resetCode":"123"}.
            if (!token.isNullOrEmpty()) {
                val verification = JsonObject().apply {
                    addProperty("token", token)
                    addProperty("code", resetCode)
                }
                json.add("verification", verification)
            } else {
                json.addProperty("resetCode", resetCode)
            }
        }

        override suspend fun handleResponse(response: HttpResponse): SmsAuth? {
            // Tokens are stored before the SmsAuth is parsed, so they stay set even if
            // SmsAuth.parse then fails.
            SessionTokens.tryToParseAndSet(response.json())
            return SmsAuth.parse(response.json())
        }
    }

    class Step2(
        controller: SessionController,
        username: String,
        password: String?,
        private val twoFactorToken: String,
        private val twoFactorCode: String
    ) : ResetPasswordCommand<SmsAuth?>(controller, username, password) {

        override fun fillRequestBody(json: JsonObject) {
            val verification = JsonObject().apply {
                addProperty("token", twoFactorToken)
                addProperty("code", twoFactorCode)
            }
            // This uses the key twoFactorVerification, separate from the verification object that
            // Step1 may send.
            json.add("twoFactorVerification", verification)
        }

        override suspend fun handleResponse(response: HttpResponse): SmsAuth? {
            SessionTokens.tryToParseAndSet(response.json())
            return SmsAuth.parse(response.json())
        }
    }
}
