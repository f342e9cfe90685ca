package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ContactPointType
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import unnamed.RequestTags

class ProfileApi(
    private val httpClient: HttpClient,
) : Api() {
    suspend fun removeContactPoint(
        type: ContactPointType,
        address: String,
    ) {
        val response =
            httpClient.post("core/v1/contactPoints/remove") {
                RequestTags.tagRequest(this, "RemoveContactPoint")
                setBody(
                    buildJsonObject {
                        // The body is one key chosen by type, e.g. {"emailAddress": address}.
                        put(type.toApiString(), address)
                    },
                )
            }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only 4xx responses carry a parseable error body
            if (code < 400 || code >= 500) {
                // Non-2xx codes outside 4xx are thrown without reading the body.
                throw ApiFailureException(response.status, ApiError())
            }
            val error =
                try {
                    val json = response.body<JsonObject>()
                    // When the body has no "info" key, the whole body becomes info; missing usages
                    // counts as 0.
                    ApiError(
                        json["errorCode"]?.jsonPrimitive?.int,
                        json["errorKey"]?.jsonPrimitive?.content,
                        json["message"]?.jsonPrimitive?.content,
                        json["info"] ?: json,
                        json["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    // Any failure while reading or parsing the body, such as non-JSON or a
                    // non-integer errorCode, gives an empty ApiError, so the real status is still
                    // thrown.
                    ApiError()
                }
            throw ApiFailureException(response.status, error)
        }
    }

    companion object {
        /**
         * An exhaustive when, so a new ContactPointType won't compile until it is mapped here.
         */
        private fun ContactPointType.toApiString(): String =
            when (this) {
                ContactPointType.EMAIL -> "emailAddress"
                ContactPointType.PHONE -> "phoneNumber"
            }
    }
}
