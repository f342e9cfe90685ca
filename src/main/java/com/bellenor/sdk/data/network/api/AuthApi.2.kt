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
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class AuthApi : Api() {

    /**
     * Sets a new password using a password token and returns fresh login tokens. Any non-2xx
     * status throws ApiFailureException instead.
     */
    suspend fun changePasswordByToken(token: String, password: String): ApiLoginTokens {
        val response = httpClient.post("core/v1/auth2/login/update") {
            setBody(
                buildJsonObject {
                    put("method", "ChangePassword")
                    put("passwordToken", token)
                    put("password", password)
                }
            )
        }
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only 4xx responses get their body read. 5xx and any other non-success status throw
            // with an empty ApiError.
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error description; fall back to an empty error if it can't be read
            val error = try {
                val json = response.body<JsonObject>()
                // If "info" is missing, the whole body is kept as info. A missing "usages" becomes
                // 0.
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
        return try {
            response.body<ApiLoginTokens>()
        } catch (e: JsonConvertException) {
            // A 2xx body that doesn't decode is reported, then rethrown, so the caller still
            // fails.
            sentry.capture(e)
            throw e
        }
    }

    companion object {

        private fun JsonObjectBuilder.put(userIdentifier: UserIdentifier) {
            when (userIdentifier) {
                is PhoneNumber -> put("phoneNumber", userIdentifier.value)
                is Email -> put("email", userIdentifier.value)
            }
        }
    }
}
