package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

public class PostApi(httpClient: HttpClient) : Api(httpClient) {

    /**
     * Mark all posts as checked.
     *
     * @throws ApiFailureException
     */
    public suspend fun markAllPostsAsChecked() {
        val response = httpClient.put {
            url.takeFrom("core/v1/posts/checked")
            setApiRequestTag("MarkAllPostsAsChecked")
        }
        if (!response.status.isSuccess()) {
            var error: ApiError? = null
            // Only client errors carry a parsable error body
            if (response.status.value in 400..499) {
                // Any parse failure, such as a non-JSON body or a non-integer "errorCode" or
                // "usages", discards every field and yields an empty ApiError.
                error = runCatching {
                    val body = response.body<JsonObject>()
                    // With no "info" key the whole body is kept as info; a missing "usages" counts
                    // as 0.
                    ApiError(
                        errorCode = body["errorCode"]?.jsonPrimitive?.int,
                        errorKey = body["errorKey"]?.jsonPrimitive?.content,
                        message = body["message"]?.jsonPrimitive?.content,
                        info = body["info"] ?: body,
                        usages = body["usages"]?.jsonPrimitive?.int ?: 0
                    )
                }.getOrElse {
                    ApiError()
                }
            }
            // Every status outside 200..299 throws; outside 400..499 the error is always an empty
            // ApiError.
            throw ApiFailureException(
                statusCode = response.status,
                error = error ?: ApiError()
            )
        }
    }

    /**
     * Mark a payment as paid.
     *
     * @throws ApiFailureException
     */
    public suspend fun markPaymentAsPaid(postId: String, respondentId: String) {
        val response = httpClient.post {
            url.takeFrom(
                buildString {
                    append("core/v1/posts/")
                    append(postId)
                    append("/payment/respondents/")
                    append(respondentId)
                    append("/markPaid")
                }
            )
            setApiRequestTag("MarkPaymentAsPaid")
        }
        if (!response.status.isSuccess()) {
            var error: ApiError? = null
            // Only client errors carry a parsable error body
            if (response.status.value in 400..499) {
                // As in markAllPostsAsChecked, any parse failure yields an empty ApiError rather
                // than a partial one.
                error = runCatching {
                    val body = response.body<JsonObject>()
                    ApiError(
                        errorCode = body["errorCode"]?.jsonPrimitive?.int,
                        errorKey = body["errorKey"]?.jsonPrimitive?.content,
                        message = body["message"]?.jsonPrimitive?.content,
                        info = body["info"] ?: body,
                        usages = body["usages"]?.jsonPrimitive?.int ?: 0
                    )
                }.getOrElse {
                    ApiError()
                }
            }
            throw ApiFailureException(
                statusCode = response.status,
                error = error ?: ApiError()
            )
        }
    }
}
