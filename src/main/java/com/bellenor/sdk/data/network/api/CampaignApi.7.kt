package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.content.ProgressListener
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo
import java.io.File
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.RequestBuilderHelpers
import unnamed.StatementHelpers

class CampaignApi : Api() {

    /**
     * Returns nothing on a 2xx status; any other status throws ApiFailureException.
     */
    suspend fun disableCampaignThanksEmail(campaignId: String) {
        val path = "frc/v1/campaign/$campaignId/thanks"
        val client = httpClient
        val builder = HttpRequestBuilder()
        RequestBuilderHelpers.setMethodAndUrl(HttpMethod.Companion, builder, builder, path)
        val statement = StatementHelpers.prepareStatement(builder, "DisableCampaignThanksEmail", HttpMethod.Companion, builder, client)
        val response = statement.execute()
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only 4xx responses are read for details; 1xx, 3xx and 5xx statuses throw with an
            // empty ApiError.
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error description; fall back to an empty error if it can't be read.
            val error = try {
                val body = response.call.bodyNullable(typeInfo<JsonObject>()) as JsonObject
                // A non-primitive or non-integer field makes jsonPrimitive or int throw, so the
                // whole error becomes the empty fallback. A missing info keeps the whole body, and
                // a missing usages becomes 0.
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
            // The response status is kept even when the body could not be read.
            throw ApiFailureException(response.status, error)
        }
    }

    suspend fun exportCampaign(campaignId: String, destFile: File, progressListener: ProgressListener?) {
        download(HttpMethod.Get, "frc/v1/campaign/$campaignId/export", destFile, progressListener)
    }

    suspend fun exportQRCodePdf(salesLinkCode: String, profileId: String, destFile: File, progressListener: ProgressListener?) {
        download(HttpMethod.Get, "frc/v1/sellers/salesLinkCode/$salesLinkCode/qr/pdf?profileId=$profileId", destFile, progressListener)
    }
}
