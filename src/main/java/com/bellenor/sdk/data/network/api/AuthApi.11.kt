package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.auth.ApiLoginResponse
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.auth.Email
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import unnamed.RequestSetup

class AuthApi : Api() {

    companion object {
        private fun JsonObjectBuilder.put(identifier: UserIdentifier) {
            when (identifier) {
                is PhoneNumber -> put("phoneNumber", identifier.value)
                is Email -> put("email", identifier.value)
            }
        }
    }

    // The request body builder is handed out by the request setup, so it is built here directly.
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    suspend fun verifyPasswordReset(
        identifier: UserIdentifier,
        is2fa: Boolean,
        token: String,
        code: String,
        password: String?,
    ): ApiLoginResponse {
        val client = httpClient
        val builder = HttpRequestBuilder()
        RequestSetup.applyUrl(HttpMethod.Companion, builder, builder, "core/v1/auth2/login")
        val body = RequestSetup.openJsonBody(builder, "VerifyPasswordReset")
        body.put(identifier)
        // An empty password is treated like null and left out.
        if (!password.isNullOrEmpty()) {
            body.put("password", password)
        }
        // Two-factor takes precedence, so the token is used there even if it is empty.
        if (is2fa) {
            body.put("twoFactorVerification", buildJsonObject {
                put("token", token)
                put("code", code)
            })
        } else if (token.isEmpty()) {
            body.put("resetCode", code)
        } else {
            body.put("verification", buildJsonObject {
                put("token", token)
                put("code", code)
            })
        }
        builder.setBody(body.build())
        val statement = RequestSetup.prepareStatement(HttpMethod.Companion, builder, builder, client)
        val response = statement.execute()
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only 4xx responses have their body read; redirects and server errors throw with an
            // empty error.
            if (value !in 400 until 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry an error description in the body; fall back to an empty error if it can't be read.
            val error = try {
                val json = response.body<JsonObject>()
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // A body that isn't JSON or has a non-integer "errorCode" still ends in
                // ApiFailureException with the status.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<ApiLoginResponse>()
        } catch (e: JsonConvertException) {
            // Decode failures are reported, then rethrown unchanged to the caller.
            sentry.capture(e)
            throw e
        }
    }
}
