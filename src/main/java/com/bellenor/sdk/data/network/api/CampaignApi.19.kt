package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.fundraising.CampaignTip
import com.bellenor.sdk.platform.getSentry
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.ShapeAndRequestHelpers

class CampaignApi : Api() {
    /**
     * GET request to fetch campaign tips for a specific country.
     *
     * @param countryCode Country code for the content.
     * @return A list of campaign tips.
     */
    @Throws(ApiFailureException::class, JsonConvertException::class)
    suspend fun getTips(countryCode: String): List<CampaignTip> {
        val url = "frc/v1/campaigns/tips/$countryCode"
        val builder = ShapeAndRequestHelpers.requestBuilder(url, "GetCampaignTips")
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, httpClient).execute()

        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only client errors carry a parsable error body.
            if (value < 400 || value >= 500) {
                // This includes 1xx and 3xx statuses.
                throw ApiFailureException(response.status, ApiError())
            }
            val error =
                try {
                    val json = response.call.bodyNullable(typeInfo<JsonObject>()) as JsonObject
                    // Without an "info" field, the whole body is kept as info; a missing "usages"
                    // becomes 0.
                    ApiError(
                        json["errorCode"]?.jsonPrimitive?.int,
                        json["errorKey"]?.jsonPrimitive?.content,
                        json["message"]?.jsonPrimitive?.content,
                        json["info"] ?: json,
                        json["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    // Any failure reading or mapping the error body, such as a non-object body or
                    // a non-integer errorCode, falls back to an empty ApiError so the status still
                    // reaches the caller.
                    ApiError()
                }
            throw ApiFailureException(response.status, error)
        }

        try {
            return response.call.bodyNullable(typeInfo<List<CampaignTip>>()) as List<CampaignTip>
        } catch (e: JsonConvertException) {
            // The conversion failure is reported, then rethrown, so callers still see the declared
            // JsonConvertException.
            getSentry().capture(e)
            throw e
        }
    }
}
