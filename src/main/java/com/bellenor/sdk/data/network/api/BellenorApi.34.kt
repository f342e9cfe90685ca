package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

@Suppress("LongParameterList")
class BellenorApi : Api() {

    suspend fun joinPaymentBellenor(
        bellenorId: String,
        recipientId: String,
        skipPayment: Boolean,
        payWithPaymentSheet: Boolean,
    ): ApiBellenor.ResponseBundle {
        val response =
            httpClient.put("core/v1/sponds/$bellenorId/responses/$recipientId") {
                setApiRequestTag("JoinPaymentBellenor")
                header("X-Bellenor-SkipPayment", skipPayment)
                val requestBody =
                    buildJsonObject {
                        put("accepted", true)
                        // The key is left out, not sent as false, when the payment sheet is not
                        // used.
                        if (payWithPaymentSheet) {
                            put("payWithPaymentSheet", true)
                        }
                    }
                setBody(requestBody)
            }
        if (response.status.isSuccess()) {
            try {
                return response.body<ApiBellenor.ResponseBundle>()
            } catch (e: JsonConvertException) {
                // A malformed success body is reported and rethrown, so callers see
                // JsonConvertException rather than ApiFailureException.
                sentry.capture(e)
                throw e
            }
        } else {
            // Only client errors (4xx) carry an error body worth decoding.
            val statusValue = response.status.value
            // Non-success statuses outside 400..499, including 3xx and 5xx, throw without reading
            // the body.
            if (400 > statusValue || statusValue >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error =
                try {
                    val errorBody = response.body<JsonObject>()
                    ApiError(
                        errorCode = errorBody["errorCode"]?.jsonPrimitive?.int,
                        errorKey = errorBody["errorKey"]?.jsonPrimitive?.content,
                        message = errorBody["message"]?.jsonPrimitive?.content,
                        info = errorBody["info"] ?: errorBody,
                        usages = errorBody["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    // Any decode failure, such as a non-int errorCode, still throws
                    // ApiFailureException with the status and an empty ApiError.
                    ApiError()
                }
            throw ApiFailureException(response.status, error)
        }
    }

}
