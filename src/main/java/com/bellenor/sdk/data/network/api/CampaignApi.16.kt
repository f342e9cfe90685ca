package com.bellenor.sdk.data.network.api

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

    suspend fun getPendingCampaigns(groupId: String? = null): List<Campaign> {
        val client = httpClient
        val request = ShapeAndRequestHelpers.requestBuilder("frc/v1/campaigns/pending", "GetPendingCampaigns")
        // A null or empty groupId leaves the parameter off the request.
        groupId?.takeIf { it.isNotEmpty() }?.let { request.parameter("groupId", it) }

        val statement = GeneralHelpers.prepareStatement(HttpMethod.Companion, request, request, client)
        val response = statement.execute()
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Non-success codes outside 400–499 skip body parsing and always throw with an empty
            // ApiError.
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // 4xx responses are parsed for a JSON error body; any failure falls back to an empty error
            val error = try {
                val body = response.body<JsonObject>()
                // When the body has no info field, the whole body is kept as info; a missing
                // usages count becomes 0.
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            response.body()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

}
