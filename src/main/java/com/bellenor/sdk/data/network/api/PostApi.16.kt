package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.payment.ApiPaymentCollectionStats
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.prepareGet
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.newTaggedRequest

internal class PostApi(
    httpClientProvider: HttpClientProvider,
) : Api(httpClientProvider) {

    suspend fun getPaymentCollectionStats(postId: String): ApiPaymentCollectionStats {
        val url = "core/v1/posts/$postId/payment/overview"
        val response = httpClient.prepareGet(newTaggedRequest(url, "GetPaymentCollectionStats")).execute()

        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only client errors carry a parsable error body
            if (400 > value || value >= 500) {
                // This also covers non-success statuses below 400.
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
                // A missing "info" falls back to the whole error object, and a missing "usages" to
                // 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // A missing, non-JSON or wrongly typed error body falls back to an empty ApiError,
                // so the caller still gets the HTTP status.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }

        return try {
            response.body<ApiPaymentCollectionStats>()
        } catch (e: JsonConvertException) {
            // Only conversion failures are reported, and then rethrown so callers still see them.
            sentry.capture(e)
            throw e
        }
    }

}
