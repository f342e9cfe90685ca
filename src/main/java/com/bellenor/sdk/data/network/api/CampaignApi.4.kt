package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.EditedCampaign
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

// Excerpt: part of CampaignApi. It shows createCampaign, which posts a new campaign
// and decodes either the campaign or the API error that comes back.
// Members used here, declared in other parts:
//   companion object Companion
class CampaignApi : Api() {
    suspend fun createCampaign(request: EditedCampaign): Campaign {
        val response = httpClient.post("frc/v1/campaigns") {
            setApiRequestTag("CreateCampaign")
            setBody(toJsonObject(request))
        }
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only client errors carry a readable error body
            if (400 > value || value >= 500) {
                // A 302 or 503, for example, fails here with an empty ApiError, and the body is
                // never read.
                throw ApiFailureException(response.status, ApiError())
            }
            // Any failure to read or parse the body, such as a non-JSON reply or a non-integer
            // errorCode, falls back to an empty ApiError. The caller still gets
            // ApiFailureException with the status.
            val error = try {
                val json = response.body<JsonObject>()
                // Without "info", the whole body is kept in its place. A missing "usages" becomes
                // 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<Campaign>()
        } catch (e: JsonConvertException) {
            // An undecodable body on a successful status is reported, then rethrown unchanged.
            sentry.capture(e)
            throw e
        }
    }
}
