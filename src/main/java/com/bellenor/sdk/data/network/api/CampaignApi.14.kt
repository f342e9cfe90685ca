package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.fundraising.ApiOngoingCampaigns
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.GeneralHelpers
import unnamed.ShapeAndRequestHelpers

class CampaignApi : Api() {

    suspend fun getOngoingCampaigns(groupId: String?): ApiOngoingCampaigns {
        val client = httpClient
        val builder = ShapeAndRequestHelpers.newTaggedRequest("frc/v1/campaigns/upcoming", "GetOngoingCampaigns")
        // A null or empty groupId leaves the parameter out.
        if (!groupId.isNullOrEmpty()) {
            builder.parameter("groupId", groupId)
        }
        val response = GeneralHelpers.prepareStatement(HttpMethod.Companion, builder, builder, client).execute()

        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only 4xx responses are expected to carry a readable error body. Redirects and 5xx
            // responses throw with an empty ApiError, so the body is never read.
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error body; fall back to an empty error if it can't be read
            val error = try {
                val json = response.body<JsonObject>()
                // If "info" is missing, the whole body is used instead. A missing "usages" becomes
                // 0.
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

        // A malformed campaign list is reported to Sentry and then rethrown, so callers still see
        // the failure.
        val campaigns = try {
            response.body<List<Campaign>>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
        // A missing promo header becomes an empty string, never null.
        val promo = response.headers["x-bellenor-frcpromo"] ?: ""
        return ApiOngoingCampaigns(campaigns, promo)
    }
}
