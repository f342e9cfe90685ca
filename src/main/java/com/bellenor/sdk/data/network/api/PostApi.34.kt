package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.post.ApiPost
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class PostApi(
    private val httpClient: HttpClient
) : Api() {

    /**
     * Returns the post as the server sends it back, throws ApiFailureException on a non-2xx
     * status, and rethrows JsonConvertException when a success body can't be parsed.
     */
    suspend fun votePollOption(
        postId: String,
        optionId: String,
        membershipId: String,
        isVoted: Boolean
    ): ApiPost {
        val response = httpClient.put("core/v1/posts/$postId/poll/vote/$optionId/$membershipId") {
            addJsonBody("VotePollOption") {
                put("value", isVoted)
            }
        }

        if (response.status.isSuccess()) {
            try {
                return response.body<ApiPost>()
            } catch (e: JsonConvertException) {
                sentry.capture(e)
                // Rethrown after reporting so the caller still sees the failure.
                throw e
            }
        } else {
            // Other statuses never read the body.
            throw when (response.status.value) {
                // Client errors carry an error body; any failure to read it falls back to an empty ApiError
                in 400..499 -> ApiFailureException(
                    status = response.status,
                    apiError = try {
                        val json = response.body<JsonObject>()
                        // A non-integer errorCode or usages makes int throw, which drops the whole
                        // error to empty. Without an info key, info holds the entire body.
                        ApiError(
                            errorCode = json["errorCode"]?.jsonPrimitive?.int,
                            errorKey = json["errorKey"]?.jsonPrimitive?.content,
                            message = json["message"]?.jsonPrimitive?.content,
                            info = json["info"] ?: json,
                            usages = json["usages"]?.jsonPrimitive?.int ?: 0
                        )
                    } catch (e: Throwable) {
                        ApiError()
                    }
                )
                else -> ApiFailureException(status = response.status, apiError = ApiError())
            }
        }
    }
}
