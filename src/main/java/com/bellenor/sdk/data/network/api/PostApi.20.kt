package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.payment.ApiInitiatedClubPayment
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.payment.PaymentSchedule
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class PostApi(httpClient: HttpClient) : Api(httpClient) {
    suspend fun initiateClubPayment(
        postId: String, schedule: PaymentSchedule, memberProducts: Map<String, Set<String>>,
        paymentSheet: Boolean
    ): ApiInitiatedClubPayment {
        val path = "core/v1/posts/${postId}/clubPayment/initiate"
        // With paymentSheet false the path stays bare, e.g.
        // "core/v1/posts/p1/clubPayment/initiate".
        val postPath = path + if (paymentSheet) "?paymentSheet=true" else ""
        val response = httpClient.post(postPath) {
            requestName("InitiateClubPayment")
            setBody(buildJsonObject {
                // Each member maps to a JSON array of product IDs, e.g. {"m1":["p1","p2"]}.
                put("memberProducts", Json.encodeToJsonElement(memberProducts))
                // Any other schedule omits the paymentSchedule field.
                when (schedule) {
                    PaymentSchedule.INSTALMENT -> put("paymentSchedule", "INSTALMENT")
                    PaymentSchedule.ONE_TIME -> put("paymentSchedule", "ONE_TIME")
                    else -> {}
                }
            })
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only client errors carry an error body worth parsing
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
                // A missing "info" field falls back to the whole error object, and a missing
                // "usages" defaults to 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0
                )
            } catch (e: Throwable) {
                // A body that fails to read or parse still yields an empty ApiError, so the HTTP
                // status is always reported.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            response.body<ApiInitiatedClubPayment>()
        } catch (e: JsonConvertException) {
            // Deserialization failures are reported to Sentry, then rethrown so the caller still
            // sees them.
            sentry.capture(e)
            throw e
        }
    }

}
