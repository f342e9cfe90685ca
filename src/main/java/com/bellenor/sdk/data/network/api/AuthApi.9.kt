package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.auth.Api2faToken
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.auth.Email
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

public class AuthApi(
    private val httpClient: HttpClient,
    private val json: Json,
) : Api() {
    public suspend fun resend2fa(token: String): Api2faToken {
        val response = httpClient.post("core/v1/auth2/2fa/resend") {
            setApiRequestTag("Resend2fa")
            setBody(
                buildJsonObject {
                    put("token", token)
                }
            )
        }
        if (!response.status.isSuccess()) {
            // Only 4xx responses are parsed for a JSON error body; anything unreadable falls back to an empty error.
            val apiError = if (response.status.value !in 400..499) {
                ApiError()
            } else {
                // One malformed field, such as a non-integer errorCode or usages, discards the
                // whole parsed error, not just that field.
                runCatching {
                    val root = response.body<JsonObject>()
                    ApiError(
                        errorCode = root["errorCode"]?.jsonPrimitive?.int,
                        errorKey = root["errorKey"]?.jsonPrimitive?.content,
                        message = root["message"]?.jsonPrimitive?.content,
                        info = root["info"] ?: root,
                        usages = root["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                }.getOrDefault(ApiError())
            }
            // The status always reaches the caller, even when the error body is empty.
            throw ApiFailureException(
                response.status,
                apiError,
            )
        }
        // Only JSON conversion failures are reported before being rethrown; other exceptions
        // propagate unreported.
        return try {
            response.body()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    public companion object {
        private fun JsonObjectBuilder.put(userIdentifier: UserIdentifier) {
            when (userIdentifier) {
                is PhoneNumber -> put("phoneNumber", userIdentifier.value)
                is Email -> put("email", userIdentifier.value)
            }
        }
    }
}
