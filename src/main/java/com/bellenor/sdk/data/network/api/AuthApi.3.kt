package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.auth.Api2faToken
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.auth.Email
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import unnamed.UtilityHelpers

internal class AuthApi : Api() {
    /**
     * Sends a POST with no body. Returns the decoded token on a 2xx status and otherwise throws
     * ApiFailureException.
     */
    suspend fun disable2fa(): Api2faToken {
        val response =
            HttpStatement(
                builder =
                    HttpRequestBuilder().apply {
                        UtilityHelpers.setPostRequestUrl(HttpMethod.Companion, this, this, "core/v1/auth2/2fa/disable")
                        setApiRequestTag("Disable2fa")
                        method = HttpMethod.Post
                    },
                client = httpClient,
            ).execute()

        if (response.status.isSuccess()) {
            try {
                return response.body()
            } catch (e: JsonConvertException) {
                sentry.capture(e)
                throw e
            }
        }

        // Only 4xx bodies are parsed for error details. Any other non-success status throws with
        // an empty ApiError.
        if (response.status.value !in 400..499) {
            throw ApiFailureException(status = response.status, error = ApiError())
        }

        val error =
            try {
                // Absent fields stay null, info falls back to the whole object, and usages
                // defaults to 0.
                response.body<JsonObject>().let { data ->
                    ApiError(
                        errorCode = data["errorCode"]?.jsonPrimitive?.int,
                        errorKey = data["errorKey"]?.jsonPrimitive?.content,
                        message = data["message"]?.jsonPrimitive?.content,
                        info = data["info"] ?: data,
                        usages = data["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                }
            } catch (_: Throwable) {
                // A body that is not JSON, or holds a non-integer errorCode, still yields
                // ApiFailureException rather than the parse error.
                ApiError()
            }

        throw ApiFailureException(status = response.status, error = error)
    }

    companion object {
        // Writes the identifier under the key matching its kind.
        private fun JsonObjectBuilder.put(identifier: UserIdentifier) {
            when (identifier) {
                is PhoneNumber -> put("phoneNumber", identifier.value)
                is Email -> put("email", identifier.value)
            }
        }
    }
}
