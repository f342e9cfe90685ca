package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class BellenorApi : Api() {

    /**
     * Respond to a Bellenor task on behalf of a recipient.
     *
     * @param bellenorId      The bellenor ID.
     * @param taskId       The task ID.
     * @param recipientId  The ID of the recipient whose assignment is answered.
     * @param accepted     True to accept; false to decline.
     * @param message      Optional decline message, only sent when [accepted] is false.
     */
    suspend fun respondToBellenorTask(
        bellenorId: String,
        taskId: String,
        recipientId: String,
        accepted: Boolean,
        message: String?,
    ): ApiBellenor {
        val url = "core/v1/sponds/$bellenorId/tasks/$taskId/assignments/$recipientId"
        val response = httpClient.put(url) {
            contentType(ContentType.Application.Json)
            setBody(
                buildJsonObject {
                    put("accepted", accepted)
                    // The decline message is sent only when declining, and a null or empty message
                    // leaves the field out.
                    if (!accepted && !message.isNullOrEmpty()) {
                        put("declineMessage", message)
                    }
                }
            )
        }

        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only client errors carry a parsable error body
            if (400 > code || code >= 500) {
                // Non-2xx codes outside 400–499 (such as 3xx or 5xx) throw with an empty ApiError,
                // without reading the body.
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val body = response.body<JsonObject>()
                // A missing "info" falls back to the whole body, and a missing "usages" falls back
                // to 0.
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // A body that is not JSON or has mistyped fields still throws with the status,
                // carrying an empty ApiError.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }

        return try {
            response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            // Decoding failures are reported to Sentry and then rethrown, so the caller still
            // receives them.
            sentry.capture(e)
            throw e
        }
    }
}
