package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class BellenorApi : Api() {

    /**
     * Posts with no request body; any non-success status ends in ApiFailureException.
     */
    suspend fun takeTask(bellenorId: String, taskId: String): ApiBellenor {
        val path = "core/v1/sponds/$bellenorId/tasks/$taskId/assignments"
        val response = httpClient.request {
            url(path)
            setApiRequestTag("TakeBellenorTask")
            method = HttpMethod.Post
        }

        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only 4xx responses have their body read; 5xx and any other non-success status throw
            // with an empty ApiError.
            if (code !in 400 until 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error body; fall back to an empty error if it can't be read.
            val error = try {
                val json = response.body<JsonObject>()
                // When "info" is absent, the whole error object is kept instead; a missing
                // "usages" becomes 0.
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

        return try {
            response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            // A success body that fails to decode is reported to sentry, then rethrown unchanged.
            sentry.capture(e)
            throw e
        }
    }

}
