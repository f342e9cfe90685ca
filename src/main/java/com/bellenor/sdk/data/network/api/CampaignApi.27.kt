package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.fundraising.ValidatePromoCodeResult
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.ShapeAndRequestHelpers

class CampaignApi : Api() {

    suspend fun validatePromoCode(templateGid: String, promoCode: String): ValidatePromoCodeResult {
        val path = buildString {
            append("frc/v1/campaigns/templates/")
            append(templateGid)
            append("/promotion/")
            append(promoCode)
        }
        val builder = ShapeAndRequestHelpers.requestBuilder(path, "ValidatePromoCode")
        val response = httpClient.get(builder)
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only 4xx responses have their body read. Any other non-success status, including 3xx
            // and 5xx, throws with an empty ApiError.
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON body describing the failure; fall back to an empty error if it can't be read.
            val error = try {
                val json = response.body<JsonObject>()
                // A single field of the wrong type, such as a non-integer errorCode, throws and
                // drops the whole error. "info" falls back to the entire body, and usages defaults
                // to 0.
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
            return response.body<ValidatePromoCodeResult>()
        } catch (e: JsonConvertException) {
            // Only conversion failures are reported before being rethrown. Other exceptions
            // propagate unreported.
            sentry.capture(e)
            throw e
        }
    }
}
