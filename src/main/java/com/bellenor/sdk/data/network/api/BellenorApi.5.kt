package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.bellenor.EditedBellenorTask
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.RequestHelpers

public class BellenorApi(
    private val httpClient: HttpClient,
) : Api() {
    /**
     * Adds a task to the Bellenor with [bellenorId].
     *
     * @return The Bellenor returned by the server if successful.
     * @throws ApiFailureException if the server responds with a non-success status; for `4xx` responses
     * the error details are read from the response body.
     */
    public suspend fun addTask(bellenorId: String, task: EditedBellenorTask): ApiBellenor {
        val operation = "AddBellenorTask"
        val url = "core/v1/sponds/$bellenorId"
        val response = httpClient.post(url) {
            val body = RequestHelpers.startJsonBody(this, operation)
            // The single task is sent as a one-element "tasks" list.
            body.put("tasks", listOf(task).toJsonObject(false))
            setBody(body.build())
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only 4xx bodies are parsed; other non-success codes, such as 5xx or 3xx, throw with
            // an empty ApiError without reading the body.
            if (code !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry error details in a JSON body; fall back to an empty error if it can't be read.
            val error = try {
                val json = response.body<JsonObject>()
                // A missing "info" falls back to the whole body, and a missing "usages" becomes 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // A single malformed field, such as a non-integer "errorCode", makes the whole
                // body's details fall back to empty.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            // The decoding failure is reported, then rethrown so the caller still sees it.
            sentry.capture(e)
            throw e
        }
    }
}
