package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.auth.ApiVerification
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.auth.Email
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.platform.sentry
import com.bellenor.sdk.util.json.JSON
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import unnamed.tag

class AuthApi(private val httpClient: HttpClient) : Api() {
    suspend fun requestPasswordReset(identifier: UserIdentifier): ApiVerification? {
        val result = httpClient.preparePost("core/v1/auth2/login/reset") {
            tag("RequestPasswordReset")
            setBody(buildJsonObject {
                put(identifier)
            })
        }.execute()
        if (!result.status.isSuccess()) {
            // Only 4xx responses have their body read; 5xx and any other non-success status fail
            // with an empty error.
            if (result.status.value !in 400..<500) throw ApiFailureException(result.status, ApiError())
            // Client errors carry a JSON error description; an unreadable one becomes an empty error.
            val error = try {
                val data = result.body<JsonObject>()
                // A missing "info" falls back to the whole response object, and a missing "usages"
                // counts as 0.
                ApiError(
                    data["errorCode"]?.jsonPrimitive?.int,
                    data["errorKey"]?.jsonPrimitive?.content,
                    data["message"]?.jsonPrimitive?.content,
                    data["info"] ?: data,
                    data["usages"]?.jsonPrimitive?.int ?: 0
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(result.status, error)
        }
        // Only a JSON decoding failure is reported to Sentry, and it is still rethrown to the
        // caller.
        val data = try {
            result.body<JsonObject>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
        // An absent "verification" key and an explicit JSON null both yield null.
        return data["verification"]?.let { JSON.decodeFromJsonElement<ApiVerification?>(it) }
    }

    companion object {
        /**
         * Writes "phoneNumber" or "email" according to the identifier's type.
         */
        private fun JsonObjectBuilder.put(identifier: UserIdentifier) {
            when (identifier) {
                is PhoneNumber -> put("phoneNumber", identifier.value)
                is Email -> put("email", identifier.value)
            }
        }
    }
}
