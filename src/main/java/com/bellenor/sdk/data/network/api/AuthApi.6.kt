package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.auth.Email
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import unnamed.JsonBodies
import unnamed.RequestSetup
import unnamed.StatementFactory

/**
 * API for authentication operations.
 */
internal class AuthApi : Api() {

    /**
     * Logs out the current user.
     *
     * @param deviceId The ID of the device to log out, sent only when not null.
     * @throws ApiFailureException If the request to the API fails.
     */
    suspend fun logout(deviceId: String?) {
        val client = httpClient
        val builder = HttpRequestBuilder()
        RequestSetup.setMethodAndUrl(HttpMethod.Companion, builder, builder, "core/v1/auth2/logout")
        val body = JsonBodies.newJsonBody(builder, "Logout")
        // When there is no device ID, the key is left out rather than sent as null.
        deviceId?.let { body.put("deviceId", it) }
        builder.setBody(body.build())
        val response = StatementFactory.createStatement(HttpMethod.Companion, builder, builder, client).execute()
        // Any 2xx status counts as success, and its body is never read.
        if (response.status.isSuccess()) return

        val value = response.status.value
        // Only 4xx responses have their body read. A 5xx or any other non-success status, such as
        // 302 or 503, fails with an empty ApiError.
        if (400 > value || value >= 500) {
            throw ApiFailureException(response.status, ApiError())
        }
        // Client errors carry a JSON error description; fall back to an empty error if it can't be read.
        val error = try {
            val json = response.body<JsonObject>()
            // A missing "info" falls back to the whole response object, and a missing "usages"
            // becomes 0. A present but non-integer errorCode throws here and ends in the empty
            // error below.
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

    companion object {
        private fun JsonObjectBuilder.put(identifier: UserIdentifier) {
            when (identifier) {
                is PhoneNumber -> put("phoneNumber", identifier.value)
                is Email -> put("email", identifier.value)
            }
        }
    }
}
