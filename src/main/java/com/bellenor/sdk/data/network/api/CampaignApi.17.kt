package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.fundraising.CampaignProducts
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.GeneralHelpers
import unnamed.StatementHelpers

class CampaignApi(httpClient: HttpClient) : Api(
    httpClient
) {

    /**
     * Non-2xx responses always throw ApiFailureException.
     */
    suspend fun getProductsByCampaignId(campaignId: String): CampaignProducts =
        GeneralHelpers.newTaggedRequest("frc/v1/campaign/$campaignId/products", "GetCampaignProducts")
            .let { builder -> StatementHelpers.createGetStatement(HttpMethod.Companion, builder, builder, httpClient) }
            .execute()
            .run {
                if (!status.isSuccess()) {
                    // Only client errors carry a JSON error body; anything else gets an empty error.
                    if (status.value !in 400..499) {
                        throw ApiFailureException(status, ApiError())
                    }
                    val error = try {
                        body<JsonObject>().run {
                            // Without an "info" key, info holds the whole error object; "usages"
                            // defaults to 0.
                            ApiError(
                                errorCode = get("errorCode")?.jsonPrimitive?.int,
                                errorKey = get("errorKey")?.jsonPrimitive?.content,
                                message = get("message")?.jsonPrimitive?.content,
                                info = get("info") ?: this,
                                usages = get("usages")?.jsonPrimitive?.int ?: 0,
                            )
                        }
                    } catch (e: Throwable) {
                        // Any failure reading the body, including a non-object body or a
                        // non-integer "errorCode" or "usages", yields an empty ApiError so the
                        // status is still thrown.
                        ApiError()
                    }
                    throw ApiFailureException(status, error)
                }
                try {
                    body()
                } catch (e: JsonConvertException) {
                    // Parse failures on a successful response are reported, then rethrown so
                    // callers still fail.
                    sentry.capture(e)
                    throw e
                }
            }

}
