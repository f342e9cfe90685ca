package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.platform.sentry

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

/** Campaign API endpoints. */
class CampaignApi : Api() {
    /** Remove participants from a campaign. */
    suspend fun removeCampaignParticipants(campaignId: String, participantIds: Collection<String>): Campaign =
        httpClient.post("frc/v1/campaign/$campaignId/participants/remove") {
            setApiRequestTag("RemoveCampaignParticipants")
            setBody(
                buildJsonArray {
                    // Bare JSON array of ids; an empty collection sends [].
                    for (it in participantIds) add(it)
                }
            )
        }.also { response ->
            if (!response.status.isSuccess()) {
                // Only client errors carry a parseable error body.
                if (response.status.value !in 400..499) {
                    // Other failure statuses, such as 5xx, are thrown without reading the body.
                    throw ApiFailureException(response.status, ApiError())
                }
                val apiError = try {
                    val json = response.body<JsonObject>()
                    // A missing "info" keeps the whole error object instead; missing usages become
                    // 0.
                    ApiError(
                        json["errorCode"]?.jsonPrimitive?.int,
                        json["errorKey"]?.jsonPrimitive?.content,
                        json["message"]?.jsonPrimitive?.content,
                        json["info"] ?: json,
                        json["usages"]?.jsonPrimitive?.int ?: 0
                    )
                } catch (e: Throwable) {
                    // Any failure reading the error body, such as a non-object body or a
                    // non-integer errorCode, yields an empty ApiError so the status still
                    // surfaces.
                    ApiError()
                }
                throw ApiFailureException(response.status, apiError)
            }
        }.let { response ->
            try {
                response.body<Campaign>()
            } catch (e: JsonConvertException) {
                // A success body that fails to convert is reported, then rethrown unchanged.
                sentry.capture(e)
                throw e
            }
        }
}
