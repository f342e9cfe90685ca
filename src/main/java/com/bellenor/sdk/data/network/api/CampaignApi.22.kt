package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class CampaignApi : Api() {
    suspend fun startCampaign(campaignId: String): Campaign {
        return httpClient.put("frc/v1/campaign/${campaignId}/start") {
            setApiRequestTag("StartCampaign")
        }.processResponse()
    }

    // Client errors carry a JSON error body; any other failure status gets an empty ApiError.
    private suspend inline fun HttpResponse.processResponse(): Campaign {
        if(!status.isSuccess()) {
            return when(status.value) {
                in 400 .. 499 -> {
                    // A body that is not a JSON object, or a field of the wrong type such as a
                    // non-integer errorCode, discards every field and yields an empty ApiError, so
                    // the status is still reported.
                    val error: ApiError = try {
                        val errorJson = body<JsonObject>()
                        // Without an "info" key the whole body becomes info; missing usages counts
                        // as zero.
                        ApiError(
                            errorCode = errorJson["errorCode"]?.jsonPrimitive?.int,
                            errorKey = errorJson["errorKey"]?.jsonPrimitive?.content,
                            message = errorJson["message"]?.jsonPrimitive?.content,
                            info = errorJson["info"] ?: errorJson,
                            usages = errorJson["usages"]?.jsonPrimitive?.int ?: 0,
                        )
                    } catch(_: Throwable) {
                        ApiError()
                    }
                    // Thrown outside the try so the catch-all above cannot swallow it.
                    throw ApiFailureException(status = status, error = error)
                }
                else -> throw ApiFailureException(status = status, error = ApiError())
            }
        } else {
            return try {
                body<Campaign>()
            } catch(e: JsonConvertException) {
                // Only decode failures are reported; rethrowing keeps the failure visible to
                // callers.
                sentry.capture(e)
                throw e
            }
        }
    }
}
