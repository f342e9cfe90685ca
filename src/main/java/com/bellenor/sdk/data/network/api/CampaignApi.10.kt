package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.content
import unnamed.ShapeAndRequestHelpers

public class CampaignApi: Api() {

    public suspend fun getCampaignThanksHeaders(campaignId: String): List<String> { 
        val url = "frc/v1/campaign/$campaignId/thanksHeaders"
        val builder = ShapeAndRequestHelpers.newRequestBuilder(url, "GetCampaignThanksHeaders")
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, httpClient).execute()
        
        return when (response.status.isSuccess()) {
            true -> {
                try {
                    val parsedResponseBody: List<JsonObject> = 
                        response.body<List<JsonObject>>()
                    // Entries without a "url" key are dropped, so the list can be shorter than the
                    // response array.
                    parsedResponseBody.mapNotNull { 
                        it["url"]?.jsonPrimitive?.content
                    }
                } catch (ex: JsonConvertException) {
                    sentry.capture(ex)
                    // The parse failure is reported, then rethrown so the caller still sees it.
                    throw ex
                }
            }
            false -> {
                // Only client errors (4xx) carry a parsable error body
                val statusValue = response.status.value
                // Non-success codes below 400 and all 5xx codes get an empty ApiError without
                // reading the body.
                if (400 > statusValue || statusValue >= 500) {
                    throw ApiFailureException(response.status, ApiError())
                }
                throw ApiFailureException(
                    response.status, 
                    try {
                        response.body<JsonObject>().let {
                            ApiError(
                                it["errorCode"]?.jsonPrimitive?.int,
                                it["errorKey"]?.jsonPrimitive?.content,
                                it["message"]?.jsonPrimitive?.content,
                                it["info"] ?: it,
                                it["usages"]?.jsonPrimitive?.int ?: 0
                            )
                        }
                    } catch (ex: Throwable) {
                        // Any failure while reading the error body gives an empty ApiError, so the
                        // thrown exception still carries the status.
                        ApiError()
                    }
                )
            }
        }
    }

}
