package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.http.path
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.RequestBuilders
import unnamed.RequestStatements

class CampaignApi : Api() {

    suspend fun getCampaign(campaignId: String): Campaign {
        val path = "frc/v1/campaign/$campaignId"
        val builder = RequestBuilders.newRequest(path, "GetCampaignDetails")
        val response = RequestStatements.prepare(HttpMethod.Companion, builder, builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only 4xx responses have their body read; 5xx and any other non-success status throw
            // with an empty ApiError.
            if (value < 400 || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON body describing the failure; fall back to an empty error if it can't be read.
            val error = try {
                val jsonBody = response.body<JsonObject>()
                // When the body has no "info" field, the whole body is kept as info, and a missing
                // "usages" becomes 0.
                ApiError(
                    jsonBody["errorCode"]?.jsonPrimitive?.int,
                    jsonBody["errorKey"]?.jsonPrimitive?.content,
                    jsonBody["message"]?.jsonPrimitive?.content,
                    jsonBody["info"] ?: jsonBody,
                    jsonBody["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (_: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<Campaign>()
        } catch (e: JsonConvertException) {
            // A success body that fails to convert is reported to Sentry and then rethrown, so
            // callers still see the failure.
            sentry.capture(e)
            throw e
        }
    }

    fun getCampaignSellerQRCode(salesLinkCode: String?): String {
        var url = ""
        // A null or empty sales link code, or an empty profile id, yields an empty string instead
        // of a URL.
        if (!salesLinkCode.isNullOrEmpty()) {
            val id = SessionManager.myProfile.id
            if (id.isEmpty()) {
                return ""
            }
            val urlBuilder = ServerConfig.urlBuilder
            urlBuilder.path("frc/v1/sellers/salesLinkCode/$salesLinkCode/qr/image")
            urlBuilder.parameters["profileId"] = id
            url = urlBuilder.buildString()
        }
        return url
    }
}
