package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import unnamed.RequestSetup

class BellenorApi : Api() {

    suspend fun respondToBellenor(
        bellenorId: String,
        recipientId: String,
        accepted: Boolean,
        message: String?
    ): ApiBellenor.ResponseBundle {
        val url = "core/v1/sponds/$bellenorId/responses/$recipientId"

        val response = httpClient.put(url) {
            // Tags the request with the name of the API operation.
            RequestSetup.nameOperation(this, "RespondToBellenor")
            setBody(buildJsonObject {
                put("accepted", accepted)
                // The message is sent only when declining with non-empty text; on accept it is
                // dropped.
                if (!accepted && !message.isNullOrEmpty()) {
                    put("declineMessage", message)
                }
            })
        }

        if (!response.status.isSuccess()) {
            // Only client errors carry a JSON error description; anything else gets an empty one.
            if (response.status.value !in 400 until 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
                // With no "info" field, the whole body becomes the info; a missing "usages" counts
                // as 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0
                )
            } catch (e: Throwable) {
                // If the body can't be read, for example non-JSON text or a non-integer errorCode,
                // the status is still thrown, with an empty error.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }

        return try {
            response.body<ApiBellenor.ResponseBundle>()
        } catch (e: JsonConvertException) {
            // A success body that doesn't match the bundle is reported, then rethrown to the
            // caller.
            sentry.capture(e)
            throw e
        }
    }
}
