package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ContactPointType
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class ProfileApi internal constructor(httpClient: HttpClient) : Api(httpClient) {

    /**
     * Returns normally only on a 2xx status; every other status throws ApiFailureException.
     */
    suspend fun mergeProfile(profileId: String, updateCode: String) {
        val response = httpClient.post("core/v1/profile/merge") {
            taggedBody(operationName = "MergeProfile") {
                put("profileId", profileId)
                put("updateCode", updateCode)
            }
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only 4xx responses are read for a JSON error body
            if (400 > code || code >= 500) {
                // Codes outside 400..499 never have their body read and carry an empty ApiError.
                throw ApiFailureException(response.status, ApiError())
            }
            // Any failure reading the body or converting a field, such as a non-JSON body or a
            // non-integer errorCode, yields an empty ApiError, so the caller still gets the HTTP
            // status.
            val error = try {
                val json = response.body<JsonObject>()
                // When "info" is absent the whole error object becomes the info, and a missing
                // "usages" counts as 0.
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
    }

    /**
     * Error handling matches mergeProfile: only 4xx bodies are parsed, and parse failures give an
     * empty ApiError.
     */
    suspend fun putCmpConsent(
        consent: Boolean,
    ) {
        val response = httpClient.put("core/v1/profile/cmp-consent") {
            taggedBody(operationName = "PutCmpConsent") {
                put("consent", consent)
            }
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only 4xx responses are read for a JSON error body
            if (400 > code || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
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
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
    }

    companion object {
        private fun ContactPointType.toApiString(): String = when (this) {
            ContactPointType.EMAIL -> "emailAddress"
            ContactPointType.PHONE -> "phoneNumber"
        }

    }
}
