package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class CampaignApi(httpClient: HttpClient) : Api(httpClient) {

    // Posts to the campaign activation endpoint and turns error responses into ApiFailureException.
    suspend fun activateCampaignSeller(
        campaignId: String,
        sellerShortId: String,
    ) {
        val path = "frc/v1/campaign/$campaignId/activate/$sellerShortId"
        val builder = HttpRequestBuilder().apply {
            url(path)
            setApiRequestTag("ActivateCampaignSeller")
            method = HttpMethod.Post
        }
        val response = HttpStatement(builder, httpClient).execute()
        val info = when {
            response.status.isSuccess() -> {
                // Any 2xx status returns here, so the throw below is reached only for other
                // statuses.
                return
            }

            response.status.value in 400..499 -> {
                // A body that cannot be read or parsed falls back to an empty error
                try {
                    response.body<JsonObject>().run {
                        // When the body has no "info" field, the whole body object becomes info,
                        // and a missing usages counts as 0. A non-integer errorCode or usages
                        // throws here, so every field is lost to the empty fallback below.
                        ApiError(
                            errorCode = get("errorCode")?.jsonPrimitive?.int,
                            errorKey = get("errorKey")?.jsonPrimitive?.content,
                            message = get("message")?.jsonPrimitive?.content,
                            info = get("info") ?: this,
                            usages = get("usages")?.jsonPrimitive?.int ?: 0,
                        )
                    }
                } catch (e: Throwable) {
                    ApiError()
                }
            }

            else -> {
                // Statuses outside 2xx and 4xx never have their body read.
                ApiError()
            }
        }
        throw ApiFailureException(response.status, info)
    }
}
