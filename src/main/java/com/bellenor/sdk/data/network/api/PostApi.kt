package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.payment.ApiPayment
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * API client for the core posts endpoints.
 */
internal class PostApi(
    httpClient: HttpClient,
) : Api(httpClient) {
    /**
     * Adds payment respondents to a post.
     */
    suspend fun addPaymentRespondents(
        postId: String,
        memberIds: Set<String>,
    ): ApiPayment {
        val response =
            httpClient
                .post(urlString = "core/v1/posts/$postId/payment/respondents") {
                    setApiRequestTag("AddPaymentRespondents")
                    setBody(
                        buildJsonArray {
                            // Sends one object per member, e.g.
                            // [{"memberId":"a"},{"memberId":"b"}]. The Set rules out duplicates,
                            // and an empty set sends [].
                            memberIds.forEach { memberId ->
                                addJsonObject {
                                    put("memberId", memberId)
                                }
                            }
                        },
                    )
                }
        // Non-success responses are handled here instead of through getApiResult. Only 4xx bodies
        // are read; any other status throws with an empty ApiError and leaves the body unread.
        if (!response.status.isSuccess()) {
            // Only client errors (4xx) carry an error body worth parsing
            if (response.status.value !in 400 until 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // If the body is not a JSON object or a field has the wrong type (for example a
            // non-integer errorCode), the error falls back to an empty ApiError, so the caller
            // still gets an ApiFailureException with the status. When "info" is absent the whole
            // body is kept as info, and usages defaults to 0.
            val error =
                try {
                    val body = response.body<JsonObject>()
                    ApiError(
                        body["errorCode"]?.jsonPrimitive?.int,
                        body["errorKey"]?.jsonPrimitive?.content,
                        body["message"]?.jsonPrimitive?.content,
                        body["info"] ?: body,
                        body["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    ApiError()
                }
            throw ApiFailureException(response.status, error)
        }
        // Only JSON conversion failures are sent to sentry; they are rethrown afterwards, so the
        // caller sees the same exception.
        return try {
            response.body<ApiPayment>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Removes payment respondents from a post.
     */
    suspend fun removePaymentRespondents(
        postId: String,
        memberIds: Set<String>,
    ): ApiPayment =
        httpClient
            .delete(
                urlString =
                    url {
                        // appendPathSegments encodes each segment, so a postId containing "/"
                        // stays a single segment.
                        appendPathSegments("core", "v1", "posts", postId, "payment", "respondents")
                    },
            ) {
                setApiRequestTag("RemovePaymentRespondents")
                setBody(
                    buildJsonArray {
                        memberIds.forEach { memberId ->
                            addJsonObject {
                                put("memberId", memberId)
                            }
                        }
                    },
                )
            }.getApiResult()

    /**
     * Updates a post.
     */
    suspend fun updatePost(
        postId: String,
        updatePostRequest: ApiUpdatePostRequest,
    ) {
        // The response is decoded as ApiUpdatePostResponse but discarded, and this function
        // returns Unit.
        httpClient
            .put(
                urlString =
                    url {
                        appendPathSegments("core", "v2", "posts", postId)
                    },
            ) {
                setApiRequestTag("UpdatePost")
                setBody(updatePostRequest)
            }.getApiResult<ApiUpdatePostResponse>()
    }

    /**
     * Generates an invite link for a post.
     */
    suspend fun generateInviteLink(
        postId: String,
        request: ApiGenerateInviteLinkRequest,
    ): ApiGenerateInviteLinkResponse =
        httpClient
            .post(
                urlString =
                    url {
                        appendPathSegments("core", "v1", "posts", postId, "invitelink")
                    },
            ) {
                setApiRequestTag("GenerateInviteLink")
                setBody(request)
            }.getApiResult()

    /**
     * Processes an invite link token.
     */
    suspend fun processInviteLinkToken(token: String) =
        httpClient
            .get(
                urlString =
                    url {
                        // The token is passed as a single encoded path segment.
                        appendPathSegments("core", "v1", "posts", "inviteLink", "token", token)
                    },
            ) {
                setApiRequestTag("ProcessInviteLinkToken")
            }.getApiResult<ApiProcessInviteLinkTokenResponse>()

    companion object
}
