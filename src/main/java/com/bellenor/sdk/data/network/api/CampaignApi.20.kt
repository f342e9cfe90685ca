package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.put
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class CampaignApi : Api() {
    suspend fun muteCampaign(campaignId: String, muted: Boolean) {
        val response = httpClient.put("frc/v1/campaign/$campaignId/notifications") {
            apiRequestTag = "ToggleCampaignNotifications"
            // The endpoint takes an enable flag, so muted=true sends enable=false.
            parameter("enable", !muted)
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only 4xx responses carry an error body worth parsing
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
                // Without an "info" field the whole body is kept as info; usages defaults to 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // Any failure reading or converting the body, such as non-JSON text or a
                // non-integer errorCode, yields an empty ApiError so the status is still thrown.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
    }
}
