package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiTaskTemplate
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class BellenorApi(
    httpClient: HttpClient,
) : Api(httpClient) {
    /**
     * Lists [ApiTaskTemplate] instances for a given [groupId].
     *
     * Sends task templates fetch request to the API.
     */
    suspend fun getTaskTemplates(
        groupId: String,
        type: BellenorTaskType? = null,
    ): List<ApiTaskTemplate> {
        val path = "core/v1/tasks/templates/$groupId"
        val response = httpClient
            .prepareGet {
                url(path)
                setApiRequestTag("GetTaskTemplates")
                // A single request from offset 0 with max 500; no further pages are requested.
                parameter("max", "500")
                parameter("offset", "0")
                if (type != null) {
                    // The type filter is sent by enum constant name and omitted when null.
                    parameter("type", type.name)
                }
            }.execute()

        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only client errors (4xx) carry a parsable error body
            if (value < 400 || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Any failure reading the error body, including a null body failing the cast, falls
            // back to an empty ApiError, so callers still get ApiFailureException with the status.
            val error = try {
                val json = response.call.bodyNullable(typeInfo<JsonObject>()) as JsonObject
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

        try {
            return response.call.bodyNullable(typeInfo<List<ApiTaskTemplate>>()) as List<ApiTaskTemplate>
        } catch (e: JsonConvertException) {
            // Decoding failures are reported, then rethrown so callers still see them.
            sentry.capture(e)
            throw e
        }
    }
}
