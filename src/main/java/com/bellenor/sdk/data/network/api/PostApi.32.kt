package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.post.ApiPost
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

internal class PostApi(
    appConfig: AppConfig,
    private val httpClient: HttpClient,
) : Api(appConfig) {
    suspend fun validatePayment(
        postId: String,
        respondentId: String,
        paymentId: String,
    ): ApiPost {
        val response: HttpResponse =
            httpClient.post {
                url("core/v1/posts/$postId/payment/respondents/$respondentId/validate/$paymentId")
                apiRequestTag = "ValidatePayment"
            }
        if (!response.status.isSuccess()) {
            // Other failures, such as 5xx, throw without reading the body, so their error is
            // always empty.
            if (response.status.value !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON body describing the failure; fall back to an empty error if it can't be read.
            val error =
                runCatching {
                    val json = response.body<JsonObject>()
                    // A missing "info" key stores the whole body as info, and a missing "usages"
                    // counts as 0; a non-integer "errorCode" or a non-object body makes
                    // runCatching return an empty ApiError.
                    ApiError(
                        errorCode = json["errorCode"]?.jsonPrimitive?.int,
                        errorKey = json["errorKey"]?.jsonPrimitive?.content,
                        message = json["message"]?.jsonPrimitive?.content,
                        info = json["info"] ?: json,
                        usages = json["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                }.getOrElse { ApiError() }

            throw ApiFailureException(response.status, error)
        }

        // Only deserialization failures are reported to Sentry, and they are rethrown so callers
        // still see them.
        return try {
            response.body<ApiPost>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }
}
