package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.EditedCampaign
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class CampaignApi(private val httpClient: HttpClient) : Api() {

    suspend fun updateCampaign(
        campaignId: String,
        request: EditedCampaign,
    ): Campaign {
        val response = httpClient.put("frc/v1/campaign/$campaignId") {
            apiRequestTag = "UpdateCampaign"
            setBody(toJsonObject(request))
        }
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only client errors carry a readable error body
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
                // When "info" is absent the whole body is passed as info, and a missing "usages"
                // becomes 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // Any parse failure, such as a non-JSON body or a non-primitive field, falls back
                // to an empty ApiError so the caller still gets the status.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<Campaign>()
        } catch (e: JsonConvertException) {
            // Malformed success bodies are reported to Sentry, then rethrown unchanged for the
            // caller to handle.
            sentry.capture(e)
            throw e
        }
    }
}
