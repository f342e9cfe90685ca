package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.EditedThanksEmail
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.preparePut
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class CampaignApi : Api() {

    suspend fun updateCampaignThanksEmail(campaignId: String, request: EditedThanksEmail): Campaign.ThanksEmail {
        val url = "frc/v1/campaign/$campaignId/thanks"
        val response = httpClient.preparePut(url) {
            setApiRequestTag("UpdateCampaignThanksEmail")
            setBody(request.toJsonElement())
        }.execute()

        if (!response.status.isSuccess()) {
            // Only client errors carry a JSON error body worth parsing.
            if (response.status.value !in 400..499) {
                // Other non-success statuses are thrown without their body being read.
                throw ApiFailureException(response.status, ApiError())
            }
            val apiError = try {
                val jsonObject = response.body<JsonObject>()
                // A missing "info" falls back to the whole object, and a missing "usages" to 0.
                ApiError(
                    jsonObject["errorCode"]?.jsonPrimitive?.int,
                    jsonObject["errorKey"]?.jsonPrimitive?.content,
                    jsonObject["message"]?.jsonPrimitive?.content,
                    jsonObject["info"] ?: jsonObject,
                    jsonObject["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // Any failure reading the error body, such as a non-JSON body or a non-integer
                // errorCode, falls back to an empty ApiError, so the status-based
                // ApiFailureException is still thrown.
                ApiError()
            }
            throw ApiFailureException(response.status, apiError)
        }

        // A body that fails to deserialize is reported to Sentry and then rethrown, so callers
        // still see the JsonConvertException.
        return try {
            response.body()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }
}
