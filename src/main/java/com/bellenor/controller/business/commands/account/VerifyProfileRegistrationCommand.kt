/*
 * Sends a profile-registration verification as a POST to core/v1/login/verify and turns the reply
 * into a ProfileRegistrationResult. execute builds the request, sends it and passes the response
 * to handleResponse. The base class adds the phone or email identifier and the time-zone header.
 * Each nested step fills in its own verification payload through fillRequestBody and reads the
 * response its own way. Step1 submits a verification code, optionally paired with a token, and
 * also parses SmsAuth. Step2 submits a two-factor token and code. Both steps hand the response
 * JSON to SessionTokens and report creation when the status is 201.
 */
package com.bellenor.controller.business.commands.account

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.SessionTokens
import com.bellenor.controller.results.ProfileRegistrationResult
import com.bellenor.controller.results.SmsAuth
import java.util.TimeZone

abstract class VerifyProfileRegistrationCommand private constructor(
    controller: SessionController,
    private val phoneNumber: String?,
    private val email: String?
) : CoroutineCommand<ProfileRegistrationResult>(controller) {

    override val isOutbound: Boolean = true

    private fun buildHttpRequest(): HttpRequest {
        val json = JsonObject()
        
        // Phone number takes precedence over email: phone "" with email "a@b" sends only email,
        // and if both are null or empty no identifier is added at all.
        if (!phoneNumber.isNullOrEmpty()) {
            json.addProperty("phoneNumber", phoneNumber)
        } else if (!email.isNullOrEmpty()) {
            json.addProperty("email", email)
        }
        
        // The subclass payload is merged into the same object after the identifier and before the
        // body is attached, so both end up in one request body.
        fillRequestBody(json)
        
        // The header carries the device's default time zone id, read at build time.
        return httpPost("VerifyRegistration", "core/v1/login/verify")
            .header("X-Bellenor-Timezone", TimeZone.getDefault().id)
            .body(json)
            .build()
    }

    override suspend fun execute(): ProfileRegistrationResult {
        val request = buildHttpRequest()
        val response = send(request)
        return handleResponse(response)
    }

    protected abstract fun fillRequestBody(json: JsonObject)
    protected abstract suspend fun handleResponse(response: HttpResponse): ProfileRegistrationResult

    // Step 1: Verify with verificationCode
    class Step1(
        controller: SessionController,
        phoneNumber: String?,
        email: String?,
        private val token: String?,
        private val verificationCode: String
    ) : VerifyProfileRegistrationCommand(controller, phoneNumber, email) {

        override fun fillRequestBody(json: JsonObject) {
            // When a non-empty token is present, the code is nested with it under "verification";
            // otherwise it is sent flat as "verificationCode".
            if (!token.isNullOrEmpty()) {
                val verification = JsonObject()
                verification.addProperty("token", token)
                verification.addProperty("code", verificationCode)
                json.add("verification", verification)
            } else {
                json.addProperty("verificationCode", verificationCode)
            }
        }

        override suspend fun handleResponse(response: HttpResponse): ProfileRegistrationResult {
            val json = response.json()
            // Tokens from the body are handed to SessionTokens before the result is built.
            SessionTokens.tryToParseAndSet(json)
            
            // Only status 201 counts as created; any other status gives false here.
            val created = response.code() == 201
            val smsAuth = SmsAuth.parse(json)
            
            return ProfileRegistrationResult(created, smsAuth)
        }
    }

    // Step 2: Verify with twoFactorVerification
    class Step2(
        controller: SessionController,
        phoneNumber: String?,
        email: String?,
        private val twoFactorToken: String,
        private val twoFactorCode: String
    ) : VerifyProfileRegistrationCommand(controller, phoneNumber, email) {

        override fun fillRequestBody(json: JsonObject) {
            val twoFactorVerification = JsonObject()
            twoFactorVerification.addProperty("token", twoFactorToken)
            twoFactorVerification.addProperty("code", twoFactorCode)
            json.add("twoFactorVerification", twoFactorVerification)
        }

        override suspend fun handleResponse(response: HttpResponse): ProfileRegistrationResult {
            val json = response.json()
            SessionTokens.tryToParseAndSet(json)
            
            // Unlike Step1, no SmsAuth is parsed from this response.
            return ProfileRegistrationResult(response.code() == 201)
        }
    }
}
