package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.auth.ApiLoginTokens
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.auth.Email
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import unnamed.RequestHelpers

internal class AuthApi : Api() {
    suspend fun verify2fa(
        token: String,
        code: String,
    ): ApiLoginTokens {
        val response = httpClient.post("core/v1/auth2/2fa/verify") {
            setBody(
                RequestHelpers.jsonBody(this, "Verify2fa") {
                    put("token", token)
                    put("code", code)
                }
            )
        }
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only 4xx responses have their body parsed. 5xx and any other non-success status,
            // such as 3xx, throw with an empty ApiError.
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error description; fall back to an empty error if it can't be read.
            val error = try {
                val json = response.body<JsonObject>()
                // A missing "info" falls back to the whole response object, and a missing "usages"
                // becomes 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // Catching Throwable means a non-integer "errorCode" or "usages" also ends up as
                // this empty error.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            response.body<ApiLoginTokens>()
        } catch (e: JsonConvertException) {
            // A success body that doesn't decode is reported, then rethrown unchanged to the
            // caller.
            sentry.capture(e)
            throw e
        }
    }

    companion object {
        /**
         * The field name depends on the identifier type. Any other UserIdentifier subtype writes
         * nothing.
         */
        private fun JsonObjectBuilder.put(identifier: UserIdentifier) {
            when (identifier) {
                is PhoneNumber -> put("phoneNumber", identifier.value)
                is Email -> put("email", identifier.value)
            }
        }
    }
}
