package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.fundraising.CampaignProducts
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.prepareGet
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.GeneralHelpers

public class CampaignApi internal constructor() : Api() {

    /**
     * Fetches campaign products on a template id.
     */
    public suspend fun getProductsByTemplateId(templateId: String): CampaignProducts {
        val httpResponse =
            httpClient.prepareGet(
                GeneralHelpers.newApiRequest(
                    "frc/v1/campaigns/templates/$templateId/products",
                    "GetCampaignProducts",
                ),
            ).execute()
        if (!httpResponse.status.isSuccess()) {
            val status = httpResponse.status
            // Only 4xx responses carry a JSON error body that is parsed
            if (status.value !in 400 until 500) {
                // Other non-success statuses, such as 5xx, throw without reading the body.
                throw ApiFailureException(status, ApiError())
            }
            val apiError =
                try {
                    val errorBody = httpResponse.body<JsonObject>()
                    // When "info" is absent, the whole error body is kept as info; a missing
                    // "usages" becomes 0.
                    ApiError(
                        errorBody["errorCode"]?.jsonPrimitive?.int,
                        errorBody["errorKey"]?.jsonPrimitive?.content,
                        errorBody["message"]?.jsonPrimitive?.content,
                        errorBody["info"] ?: errorBody,
                        errorBody["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    // Any failure reading or parsing the error body falls back to an empty
                    // ApiError, so the caller still gets an ApiFailureException with the real
                    // status.
                    ApiError()
                }
            throw ApiFailureException(httpResponse.status, apiError)
        }
        return try {
            httpResponse.body()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            // Rethrown after reporting so callers still see the conversion failure.
            throw e
        }
    }
}
