@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ContactPointType
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import unnamed.OperationBodies

/**
 * Profile HTTP operations.
 */
class ProfileApi internal constructor(client: BellenorClient) : Api(client) {
    companion object {
        /**
         * The when is exhaustive, so a new ContactPointType will not compile until it has a wire
         * key.
         */
        private fun toApiString(type: ContactPointType): String = when (type) {
            ContactPointType.EMAIL -> "emailAddress"
            ContactPointType.PHONE -> "phoneNumber"
        }
    }

    suspend fun markContactPointAsPrimary(type: ContactPointType, address: String) {
        val response = httpClient.post("core/v1/contactPoints/primary") {
            val body = OperationBodies.startJsonBody(this, "MarkContactPointAsPrimary")
            // For PHONE the field is "phoneNumber", with the address as its value.
            body.put(toApiString(type), address)
            setBody(body.build())
        }
        if (response.status.isSuccess()) return

        val value = response.status.value
        // Only client errors carry a parseable error body.
        if (value < 400 || value >= 500) {
            throw ApiFailureException(response.status, ApiError())
        }
        val error = try {
            val json = response.body<JsonObject>()
            // A missing "info" falls back to the whole response object, and a missing "usages"
            // becomes 0.
            ApiError(
                json["errorCode"]?.jsonPrimitive?.int,
                json["errorKey"]?.jsonPrimitive?.content,
                json["message"]?.jsonPrimitive?.content,
                json["info"] ?: json,
                json["usages"]?.jsonPrimitive?.int ?: 0,
            )
        } catch (e: Throwable) {
            // A body that is not JSON, or a field of the wrong kind, yields an empty error, and
            // the HTTP status is still thrown.
            ApiError()
        }
        throw ApiFailureException(response.status, error)
    }
}
