package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.profile.ApiContactPoint
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.GeneralHelpers
import unnamed.ShapeAndRequestHelpers

class ProfileApi internal constructor(
    httpClient: HttpClient,
) : Api(httpClient) {

    companion object {
        private fun ContactPointType.toApiString(): String = when (this) {
            ContactPointType.EMAIL -> "emailAddress"
            ContactPointType.PHONE -> "phoneNumber"
        }
    }

    suspend fun getContactPoints(): List<ApiContactPoint> {
        val builder = ShapeAndRequestHelpers.createRequest("core/v1/contactPoints", "GetContactPoints")
        val response = GeneralHelpers.prepareStatement(HttpMethod.Companion, builder, builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only client errors carry a parsable error body
            if (code !in 400 until 500) {
                // Redirects and server errors skip body parsing and always carry an empty
                // ApiError.
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val body = response.body<JsonObject>()
                // When "info" is absent the whole body is kept in its place, and a missing
                // "usages" becomes 0.
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // Any failure reading the body, such as non-JSON content or a non-integer
                // errorCode, still ends in ApiFailureException with the real status, only with an
                // empty ApiError.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<List<ApiContactPoint>>()
        } catch (e: JsonConvertException) {
            // A malformed success body is reported and then rethrown, so callers still see the
            // failure.
            sentry.capture(e)
            throw e
        }
    }

}
