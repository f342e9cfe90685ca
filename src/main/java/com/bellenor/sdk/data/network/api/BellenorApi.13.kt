package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class BellenorApi : Api() {

    /**
     * Decline host role
     * @path core/v1/sponds/{bellenorId}/declineHost, or core/v1/sponds/{bellenorId}/declineHost/{profileId}
     */
    suspend fun declineHost(bellenorId: String, profileId: String?) {
        // A null or empty profileId selects the shorter path, so no empty trailing segment is
        // sent.
        val response = httpClient.post(
            if (!profileId.isNullOrEmpty()) {
                "core/v1/sponds/$bellenorId/declineHost/$profileId"
            } else {
                "core/v1/sponds/$bellenorId/declineHost"
            },
        ) {
            setApiRequestTag("DeclineBellenorHost")
        }

        if (!response.status.isSuccess()) {
            if (response.status.value in 400..499) {
                // Client errors carry an error body; an unreadable body falls back to an empty error.
                val error = try {
                    val body = response.body<JsonObject>()
                    // Missing keys leave fields null, a body without "info" becomes the info
                    // itself, and absent "usages" counts as 0. A non-integer errorCode or a
                    // non-primitive value throws into the fallback below.
                    ApiError(
                        errorCode = body["errorCode"]?.jsonPrimitive?.int,
                        errorKey = body["errorKey"]?.jsonPrimitive?.content,
                        message = body["message"]?.jsonPrimitive?.content,
                        info = body["info"] ?: body,
                        usages = body["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (_: Throwable) {
                    ApiError()
                }
                throw ApiFailureException(response.status, error)
            }
            // Other non-success statuses, such as 5xx, throw without reading the body.
            throw ApiFailureException(response.status, ApiError())
        }
    }
}
