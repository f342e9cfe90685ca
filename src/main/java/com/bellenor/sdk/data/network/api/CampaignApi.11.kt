package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.fundraising.CampaignTheme
import com.bellenor.sdk.platform.sentry
import com.bellenor.sdk.util.time.now
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class CampaignApi : Api() {

    /**
     * Returns all possible campaign themes for the [templateId]
     */
    suspend fun getCampaignThemes(templateId: String): List<CampaignTheme> {
        val path = "frc/v1/campaigns/templates/" + templateId + "/themes"
        val client = httpClient
        val builder = HttpRequestBuilder().apply {
            url(path)
            setTag("GetCampaignThemes")
        }
        builder.parameter("startDate", LocalDate.now())
        val response = client.prepareGet(builder).execute()

        if (!response.status.isSuccess()) {
            // Only client errors carry a structured error body
            if (response.status.value !in 400..499) {
                // Non-4xx failures, such as 5xx, are thrown with an empty ApiError, and their body
                // is never read.
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
                // When the body has no "info" field, the whole object is kept as info instead. A
                // missing "usages" field becomes 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // A body that isn't a JSON object, or has wrongly typed fields, still throws with
                // the status and an empty error.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }

        return try {
            response.body<List<CampaignTheme>>()
        } catch (e: JsonConvertException) {
            // Reports the mismatch, then rethrows it so callers still see the failure.
            sentry.capture(e)
            throw e
        }
    }

}
