package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.fundraising.ApiFrcHomeSection
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.getSentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.ShapeAndRequestHelpers

class CampaignApi(
    private val httpClient: HttpClient,
    private val json: Json
) : Api() {

    /**
     * Throws ApiFailureException for any non-2xx status.
     */
    suspend fun getHomeSections(countryCode: String): List<ApiFrcHomeSection> {
        val response = httpClient.get(
            ShapeAndRequestHelpers.newRequestBuilder(
                "/frc/v1/campaigns/home/$countryCode",
                "GetCampaignHomeSections"
            )
        )
        if (response.status.isSuccess()) {
            try {
                return response.body<List<ApiFrcHomeSection>>()
            } catch (e: JsonConvertException) {
                // Malformed success bodies are reported to Sentry, then rethrown so the caller
                // still fails.
                getSentry().capture(e)
                throw e
            }
        } else {
            throw ApiFailureException(
                response.status,
                // Only client errors carry a parseable error body
                if (response.status.value in 400..499) {
                    try {
                        val bodyJson = response.body<JsonObject>()
                        // Without an "info" key the whole body becomes info; a missing "usages"
                        // counts as 0.
                        ApiError(
                            errorCode = bodyJson["errorCode"]?.jsonPrimitive?.int,
                            errorKey = bodyJson["errorKey"]?.jsonPrimitive?.content,
                            message = bodyJson["message"]?.jsonPrimitive?.content,
                            info = bodyJson["info"] ?: bodyJson,
                            usages = bodyJson["usages"]?.jsonPrimitive?.int ?: 0
                        )
                    } catch (e: Throwable) {
                        // Any failure reading the body, such as a non-object body or a non-integer
                        // errorCode, yields an empty ApiError so the caller still gets the HTTP
                        // status.
                        ApiError()
                    }
                } else {
                    ApiError()
                }
            )
        }
    }
}
