package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.auth.Api2faToken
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
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal class AuthApi : Api() {
    suspend fun enable2fa(phoneNumber: String): Api2faToken {
        val response = httpClient.post("core/v1/auth2/2fa/enable") {
            setApiRequestTag("Enable2fa")
            setBody(
                buildJsonObject {
                    put("phoneNumber", phoneNumber)
                }
            )
        }
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only 4xx responses have their body read for an error. 5xx and any other non-success
            // status throw with an empty ApiError, so callers get no error code there.
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error description; fall back to an empty error if it can't be read
            val error = try {
                val json = response.body<JsonObject>()
                // If there is no "info" field, the whole body is used as the info. A missing
                // "usages" count becomes 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<Api2faToken>()
        } catch (e: JsonConvertException) {
            // A successful response that fails to decode is reported to Sentry, then rethrown
            // unchanged so the caller still fails.
            sentry.capture(e)
            throw e
        }
    }

    companion object {
        /**
         * Writes the identifier under "phoneNumber" or "email", depending on its type.
         */
        private fun JsonObjectBuilder.put(identifier: UserIdentifier) {
            when (identifier) {
                is PhoneNumber -> put("phoneNumber", identifier.value)
                is Email -> put("email", identifier.value)
            }
        }
    }
}
