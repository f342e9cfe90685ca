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
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class CampaignApi : Api() {
    /**
     * Adds [participantIds] to the campaign [campaignId].
     *
     * @param campaignId Campaign id.
     * @param participantIds Ids that become participants.
     * @return The updated [Campaign].
     * @throws ApiFailureException on a non-success status; for 4xx responses the error body is
     *   decoded into the [ApiError] when possible.
     */
    suspend fun addCampaignParticipants(campaignId: String, participantIds: Collection<String>): Campaign {
        val httpResponse =
            httpClient
                .post("frc/v1/campaign/$campaignId/participants/add") {
                    setApiRequestTag("AddCampaignParticipants")
                    val participantsArray =
                        buildJsonArray {
                            // An empty collection sends an empty array; duplicates are sent as
                            // given.
                            participantIds.forEach { participantRef -> add(participantRef) }
                        }
                    setBody(participantsArray)
                }
        if (!httpResponse.status.isSuccess()) {
            if (httpResponse.status.value in 400..499) {
                throw ApiFailureException(
                    httpResponse.status,
                    runCatching {
                        // Any decode failure here, such as a non-object body or a non-integer
                        // "errorCode", yields an empty ApiError, so a 4xx always throws
                        // ApiFailureException and never a decoding error.
                        val errorBody = httpResponse.body<JsonObject>()
                        ApiError(
                            errorBody["errorCode"]?.jsonPrimitive?.int,
                            errorBody["errorKey"]?.jsonPrimitive?.content,
                            errorBody["message"]?.jsonPrimitive?.content,
                            // Falls back to the whole error body when no "info" entry is present
                            errorBody["info"] ?: errorBody,
                            errorBody["usages"]?.jsonPrimitive?.int ?: 0,
                        )
                    }.getOrElse { ApiError() },
                )
            } else {
                // Non-2xx statuses outside 400..499, including 5xx, carry an empty ApiError and
                // their body is never read.
                throw ApiFailureException(httpResponse.status, ApiError())
            }
        }
        return try {
            httpResponse.body<Campaign>()
        } catch (e: JsonConvertException) {
            // A 2xx body that does not decode is reported, then rethrown as JsonConvertException
            // rather than ApiFailureException.
            sentry.capture(e)
            throw e
        }
    }
}
