package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class CampaignApi : Api() {
    /**
     * @param campaignId the id of the campaign to stop
     */
    suspend fun stopCampaign(campaignId: String) {
        val path = "frc/v1/campaign/$campaignId"
        val builder = HttpRequestBuilder()
        builder.url(path)
        builder.setApiRequestTag("StopCampaign")
        builder.parameter("delete", "false")
        builder.method = HttpMethod.Delete
        val response = HttpStatement(builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only 4xx responses have their body read; any other failing status throws with an
            // empty ApiError.
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error body; fall back to an empty error if it can't be read
            val error = runCatching {
                // A null body fails the cast and is caught like any parse error.
                parseApiError(response.call.bodyNullable(typeInfo<JsonObject>()) as JsonObject)
            }.getOrElse { ApiError() }
            throw ApiFailureException(response.status, error)
        }
    }

    /**
     * Missing fields become null, except info, which falls back to the whole object, and usages,
     * which defaults to 0. A non-numeric errorCode or usages throws, which the caller turns into
     * an empty ApiError.
     */
    private fun parseApiError(obj: JsonObject): ApiError {
        return ApiError(
            obj["errorCode"]?.jsonPrimitive?.int,
            obj["errorKey"]?.jsonPrimitive?.content,
            obj["message"]?.jsonPrimitive?.content,
            obj["info"] ?: obj,
            obj["usages"]?.jsonPrimitive?.int ?: 0,
        )
    }
}
