package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.fundraising.CampaignsOverview
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.RequestBuilders
import unnamed.RequestStatements

class CampaignApi : Api() {
    /** Fetches the campaigns overview (GET frc/v1/campaigns/overview), optionally for [groupId]. */
    suspend fun getCampaignsOverview(groupId: String? = null): CampaignsOverview {
        val builder = RequestBuilders.newBuilder("frc/v1/campaigns/overview", "GetCampaignsOverview")
        // A null or empty groupId leaves the parameter out entirely.
        if (!groupId.isNullOrEmpty()) {
            builder.parameter("groupId", groupId)
        }
        // Prepares the request on the shared client and sends it.
        val response: HttpResponse =
            RequestStatements.prepareStatement(HttpMethod.Companion, builder, builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            // Only 4xx bodies are parsed for error details. Every other non-success status throws
            // with an empty ApiError.
            if (response.status.value in 400..499) {
                throw ApiFailureException(
                    httpCode = response.status,
                    apiError =
                        try {
                            val json = response.body<JsonObject>()
                            ApiError(
                                errorCode = json["errorCode"]?.jsonPrimitive?.int,
                                errorKey = json["errorKey"]?.jsonPrimitive?.content,
                                message = json["message"]?.jsonPrimitive?.content,
                                info = json["info"] ?: json,
                                usages = json["usages"]?.jsonPrimitive?.int ?: 0,
                            )
                        } catch (_: Throwable) {
                            // Any failure reading or parsing the error body, such as non-JSON text
                            // or a non-integer errorCode, still yields an ApiFailureException with
                            // the status and an empty ApiError.
                            ApiError()
                        },
                )
            } else {
                throw ApiFailureException(response.status, ApiError())
            }
        } else {
            return try {
                response.body<CampaignsOverview>()
            } catch (e: JsonConvertException) {
                // Only deserialization failures are reported here, then rethrown unchanged to the
                // caller.
                sentry.capture(e)
                throw e
            }
        }
    }
}
