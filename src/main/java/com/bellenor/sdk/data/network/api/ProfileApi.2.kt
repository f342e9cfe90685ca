package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.profile.ApiContactPoint
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import unnamed.JsonBodies
import unnamed.RequestConfigurers
import unnamed.RequestStatements

class ProfileApi : Api() {

    companion object {
        /**
         * The result is the JSON key for the address, e.g. EMAIL gives {"emailAddress": address}.
         */
        private fun ContactPointType.toApiString(): String = when (this) {
            ContactPointType.EMAIL -> "emailAddress"
            ContactPointType.PHONE -> "phoneNumber"
        }
    }

    // Contact points
    suspend fun addContactPoint(type: ContactPointType, address: String): ApiContactPoint {
        val client = httpClient
        val builder = HttpRequestBuilder()
        RequestConfigurers.configureRequest(HttpMethod.Companion, builder, builder, "core/v1/contactPoints/request")
        val bodyBuilder = JsonBodies.startJsonBody(builder, "AddContactPoint")
        bodyBuilder.put(type.toApiString(), address)
        builder.setBody(bodyBuilder.build())
        val response = RequestStatements.prepareStatement(HttpMethod.Companion, builder, builder, client).execute()

        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only 4xx responses carry a parseable error body
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Any failure reading or parsing the 4xx body falls back to an empty ApiError, so the
            // caller still gets ApiFailureException with the real status.
            val error = try {
                parseApiError(response.body<JsonObject>())
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }

        try {
            return response.body<ApiContactPoint>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

}

/**
 * Absent fields become null; "info" falls back to the whole body and "usages" to 0. A non-numeric
 * "errorCode" or "usages" throws, which the caller turns into an empty ApiError.
 */
private fun parseApiError(body: JsonObject): ApiError = ApiError(
    body["errorCode"]?.jsonPrimitive?.int,
    body["errorKey"]?.jsonPrimitive?.content,
    body["message"]?.jsonPrimitive?.content,
    body["info"] ?: body,
    body["usages"]?.jsonPrimitive?.int ?: 0
)
