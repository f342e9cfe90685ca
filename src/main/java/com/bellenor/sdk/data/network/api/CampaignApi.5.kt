package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class CampaignApi : Api() {
    suspend fun declineCampaign(
        campaignId: String,
    ): Campaign {
        val path = "frc/v1/campaign/$campaignId/decline"
        val response = httpClient.put(path) {
            setApiRequestTag("DeclineCampaign")
        }
        if (!response.status.isSuccess()) {
            // Only 4xx responses carry an error body; other failures, or a body that can't be read, give an empty ApiError
            val apiError = when (response.status.value) {
                in 400..499 -> {
                    // A field of the wrong type, such as a non-numeric errorCode, also throws here
                    // and discards every field already read.
                    runCatching {
                        val json = response.body<JsonObject>()
                        // When the body has no "info" field, the whole body is kept as info; a
                        // missing "usages" counts as 0.
                        ApiError(
                            json["errorCode"]?.jsonPrimitive?.int,
                            json["errorKey"]?.jsonPrimitive?.content,
                            json["message"]?.jsonPrimitive?.content,
                            json["info"] ?: json,
                            json["usages"]?.jsonPrimitive?.int ?: 0,
                        )
                    }.getOrElse { ApiError() }
                }
                else -> ApiError()
            }
            throw ApiFailureException(response.status, apiError)
        }
        return try {
            response.body()
        } catch (error: JsonConvertException) {
            // A success body that doesn't match Campaign is reported, then rethrown so the caller
            // still sees the failure.
            sentry.capture(error)
            throw error
        }
    }
}
