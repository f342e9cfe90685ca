package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.payment.ApiEventPaymentDetails
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.GeneralHelpers
import unnamed.ShapeAndRequestHelpers

class BellenorApi : Api() {

    // region Sponds

    suspend fun getPaymentDetails(bellenorId: String): ApiEventPaymentDetails {
        val path = "core/v1/sponds/$bellenorId/paymentDetails"
        val builder = GeneralHelpers.buildRequest(path, "GetBellenorPaymentDetails")
        val statement = ShapeAndRequestHelpers.prepareStatement(HttpMethod.Companion, builder, builder, httpClient)
        val response: HttpResponse = statement.execute()

        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only client errors (4xx) carry an error body worth parsing
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Any failure reading or parsing the body, such as a non-object body or a non-integer
            // errorCode, falls back to an empty ApiError so the status is still reported.
            val error = try {
                val json = response.body<JsonObject>()
                // When "info" is absent the whole error object is kept instead, and a missing
                // "usages" becomes 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }

        try {
            // Deserialization failures are reported to sentry, then rethrown so callers still see
            // them.
            return response.body<ApiEventPaymentDetails>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    // endregion
}
