package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ContactPointType
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class ProfileApi : Api() {

    companion object {
        private fun ContactPointType.toApiString(): String = when (this) {
            ContactPointType.EMAIL -> "emailAddress"
            ContactPointType.PHONE -> "phoneNumber"
        }
    }

    /**
     * Returns normally only on a 2xx status and throws ApiFailureException for every other status.
     */
    suspend fun deleteProfile(
        profileId: String,
        password: String
    ) {
        val response = httpClient.post("core/v1/profile/$profileId/delete") {
            setApiRequestTag("DeleteProfile")
            setBody(buildJsonObject {
                put("password", password)
            })
        }
        if (!response.status.isSuccess()) {
            // Only client errors (4xx) carry a parsable error body
            if (response.status.value !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Any failure reading or parsing the body, such as non-JSON or a non-integer code,
            // falls back to an empty ApiError so the status is still reported.
            val error = try {
                val json = response.body<JsonObject>()
                // "info" falls back to the whole body when absent, and "usages" defaults to 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
    }
}
