/*
 * Wraps the server's post endpoints on a Ktor HttpClient. Most methods build one request with ids
 * put into the path, set a request tag, usually attach a JSON body made with kotlinx.serialization
 * builders, send it and then read the response. A 2xx status leads to a decoded Api* model or to
 * values read from response headers; a JsonConvertException is reported through sentry and
 * rethrown. Any other status raises ApiFailureException, and only 4xx bodies are read for error
 * details. The companion object turns the edited post models into request bodies that carry only
 * the fields marked as changed.
 */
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
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import com.bellenor.sdk.data.network.model.badge.ApiPostBadgeCounts
import com.bellenor.sdk.data.network.model.comment.ApiComment
import com.bellenor.sdk.data.network.model.payment.ApiClubPayment
import com.bellenor.sdk.data.network.model.payment.ApiClubPaymentFee
import com.bellenor.sdk.data.network.model.payment.ApiInitiatedClubPayment
import com.bellenor.sdk.data.network.model.payment.ApiInitiatedPayment
import com.bellenor.sdk.data.network.model.payment.ApiPaymentCollectionStats
import com.bellenor.sdk.data.network.model.post.ApiGenerateInviteLinkRequest
import com.bellenor.sdk.data.network.model.post.ApiGenerateInviteLinkResponse
import com.bellenor.sdk.data.network.model.post.ApiPost
import com.bellenor.sdk.data.network.model.post.ApiProcessInviteLinkTokenResponse
import com.bellenor.sdk.data.network.model.post.ApiUpdatePostRequest
import com.bellenor.sdk.data.network.model.post.ApiUpdatePostResponse
import com.bellenor.sdk.data.network.model.post.ApiPostSeen
import com.bellenor.sdk.data.network.model.post.ApiPostsWithBadgeCount
import com.bellenor.sdk.domain.model.SortOrder
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.comment.NewComment
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.payment.PaymentProduct
import com.bellenor.sdk.domain.model.payment.PaymentSchedule
import com.bellenor.sdk.domain.model.post.EditedPaymentPost
import com.bellenor.sdk.domain.model.post.EditedPlainPost
import com.bellenor.sdk.domain.model.post.EditedPollPost
import com.bellenor.sdk.domain.model.post.PostTypeFilter
import com.bellenor.sdk.domain.model.post.PostsFilter
import io.ktor.client.content.ProgressListener
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.request.preparePut
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.takeFrom
import io.ktor.util.reflect.TypeInfo
import java.io.File
import kotlin.reflect.typeOf
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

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
        // The path is built by string template, so postId goes into the URL as given, without
        // percent-encoding, unlike the methods that use the companion's url helper.
        val response =
            httpClient
                .post(urlString = "core/v1/posts/$postId/payment/respondents") {
                    setApiRequestTag("AddPaymentRespondents")
                    setBody(
                        buildJsonArray {
                            // Each id becomes its own object, e.g. memberIds {"a", "b"} gives
                            // [{"memberId":"a"},{"memberId":"b"}]; an empty set sends [].
                            memberIds.forEach { memberId ->
                                addJsonObject {
                                    put("memberId", memberId)
                                }
                            }
                        },
                    )
                }
        // A 2xx status skips this block; every other status ends in ApiFailureException, so the
        // method returns normally only on success.
        if (!response.status.isSuccess()) {
            // Only client errors (4xx) carry an error body worth parsing
            if (response.status.value !in 400 until 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Worked example: a 4xx body {"errorCode":42,"message":"Full"} gives ApiError(42,
            // null, "Full", <whole body>, 0), because "info" is absent and usages defaults to 0.
            // If errorCode is not numeric, .int throws inside the try, and the whole result falls
            // back to ApiError() instead of keeping the fields that did parse.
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
        // Only JsonConvertException is captured through sentry before being rethrown; any other
        // failure while reading the body propagates without being reported.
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
                        // appendPathSegments percent-encodes each part as a path segment, so
                        // characters in postId such as spaces cannot change the shape of the path.
                        appendPathSegments("core", "v1", "posts", postId, "payment", "respondents")
                    },
            ) {
                setApiRequestTag("RemovePaymentRespondents")
                // The DELETE carries a JSON body with the same [{"memberId": ...}] shape that
                // addPaymentRespondents posts.
                setBody(
                    buildJsonArray {
                        memberIds.forEach { memberId ->
                            addJsonObject {
                                put("memberId", memberId)
                            }
                        }
                    },
                )
            }.bodyOrThrow()

    /**
     * Updates a post.
     */
    suspend fun updatePost(
        postId: String,
        updatePostRequest: ApiUpdatePostRequest,
    ) {
        // The request goes to the v2 posts path, while the other post updates use v1; the result
        // of bodyOrThrow, typed as ApiUpdatePostResponse, is not returned, so callers get only
        // success or an exception.
        httpClient
            .put(
                urlString =
                    url {
                        appendPathSegments("core", "v2", "posts", postId)
                    },
            ) {
                setApiRequestTag("UpdatePost")
                setBody(updatePostRequest)
            }.bodyOrThrow<ApiUpdatePostResponse>()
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
                        // The request model is passed straight to setBody, so its JSON shape comes
                        // from how ApiGenerateInviteLinkRequest is serialized, not from a builder
                        // in this class.
                        appendPathSegments("core", "v1", "posts", postId, "invitelink")
                    },
            ) {
                setApiRequestTag("GenerateInviteLink")
                setBody(request)
            }.bodyOrThrow()

    /**
     * Processes an invite link token.
     */
    suspend fun processInviteLinkToken(token: String) =
        httpClient
            .get(
                urlString =
                    url {
                        // The token is added as its own encoded path segment, so any characters it
                        // holds are encoded rather than read as path or query syntax.
                        appendPathSegments("core", "v1", "posts", "inviteLink", "token", token)
                    },
            ) {
                setApiRequestTag("ProcessInviteLinkToken")
            }.bodyOrThrow<ApiProcessInviteLinkTokenResponse>()

    /**
     * Holds the URL helper, the response helper and the converters from edited domain models to
     * request JSON; none of them keep state between calls.
     */
    companion object {
        // Used by getPostSeen as the query parameter name for the post id.
        internal const val KEY_POST_ID = "id"

        /** The encoded relative path that [block] builds, e.g. "core/v1/posts/p1/invitelink". */
        private fun url(block: URLBuilder.() -> Unit): String = URLBuilder().apply(block).encodedPath

        // Builds the create or update body for a payment post: top-level fields appear only when
        // isChanged reports them, and payment fields go inside a nested "payment" object.
        private fun EditedPaymentPost.toJsonObject() = buildJsonObject {
            if (isChanged(EditedPaymentPost::groupId)) put("groupId", groupId)
            if (isChanged(EditedPaymentPost::isCommentsDisabled)) put("commentsDisabled", isCommentsDisabled)
            if (isChanged(EditedPaymentPost::subgroupIds)) {
                put(
                    key = "subGroupIds",
                    element = buildJsonArray {
                        subgroupIds.forEach { add(it) }
                    },
                )
            }
            if (isChanged(EditedPaymentPost::attachments)) {
                put(
                    key = "attachments",
                    element = buildJsonArray {
                        // Attachments whose mediaUrl does not start with "http" are dropped,
                        // because Attachment.toJsonObject returns null for them; an empty array is
                        // still sent when every attachment is dropped.
                        attachments.forEach { attachment ->
                            attachment.toJsonObject()?.let { add(it) }
                        }
                    },
                )
            }
            // The "payment" object is added even when none of its fields changed, so every payment
            // body carries at least the provider key.
            put(
                key = "payment",
                element = buildJsonObject {
                    // The provider is a fixed string, so no field of EditedPaymentPost can change
                    // it.
                    put("provider", "STRIPE")
                    if (isChanged(EditedPaymentPost::title)) put("title", title)
                    if (isChanged(EditedPaymentPost::description)) put("description", description)
                    // dueBy is sent as its toString text, so the server receives whatever format
                    // that type prints.
                    if (isChanged(EditedPaymentPost::dueBy)) put("dueBy", dueBy.toString())
                    if (isChanged(EditedPaymentPost::isMandatory)) put("mandatory", isMandatory)
                    if (isChanged(EditedPaymentPost::isPayerPaysFee)) put("payerPaysFee", isPayerPaysFee)
                    if (isChanged(EditedPaymentPost::accountId)) put("accountId", accountId)
                    if (isChanged(EditedPaymentPost::basePrice)) put("basePrice", basePrice)
                    if (isChanged(EditedPaymentPost::total)) put("total", total)
                    // Products go under the key "optionalProducts", each shaped by
                    // PaymentProduct.toJsonObject, which can send fewer fields for existing
                    // products.
                    if (isChanged(EditedPaymentPost::products)) {
                        put(
                            key = "optionalProducts",
                            element = buildJsonArray {
                                products.forEach { product -> add(product.toJsonObject()) }
                            },
                        )
                    }
                    // Membership ids are sent as respondent objects keyed "memberId", the same
                    // shape that addPaymentRespondents uses.
                    if (isChanged(EditedPaymentPost::membershipIds)) {
                        put(
                            key = "respondents",
                            element = buildJsonArray {
                                membershipIds.forEach { membershipId ->
                                    add(
                                        buildJsonObject {
                                            put("memberId", membershipId)
                                        }
                                    )
                                }
                            },
                        )
                    }
                },
            )
        }

        /**
         * Return the response with the body deserialized as [T].
         * Throws a [ApiFailureException] if the response is not 2xx.
         */
        private suspend inline fun <reified T> HttpResponse.get(): T {
            // Shared response check used by updatePlainPost: non-2xx throws ApiFailureException,
            // reading the error body only for 400..499. For example, a 503 throws with an empty
            // ApiError(), and a 404 whose body is not JSON also gets ApiError().
            if (!status.isSuccess()) {
                val apiError =
                    if (status.value in (400..499)) {
                        // Client errors carry a JSON error description; fall back to an empty error if it can't be read.
                        try {
                            val json = body<JsonObject>()
                            val code = json["errorCode"]?.jsonPrimitive?.int
                            val key = json["errorKey"]?.jsonPrimitive?.content
                            val msg = json["message"]?.jsonPrimitive?.content
                            val info = json["info"] ?: json
                            val usages = json["usages"]?.jsonPrimitive?.int ?: 0
                            ApiError(code, key, msg, info, usages)
                        } catch (_: Throwable) {
                            ApiError()
                        }
                    } else {
                        ApiError()
                    }
                throw ApiFailureException(status, apiError)
            }

            // Reached only on 2xx; T is reified, so body<T>() decodes into the caller's expected
            // type, e.g. ApiPost for updatePlainPost.
            return try {
                body<T>()
            } catch (e: JsonConvertException) {
                sentry.capture(e)
                throw e
            }
        }

        private const val HYPERTEXT_TRANSFER_PROTOCOL = "http"

        // Only fields marked as changed are serialized.
        private fun EditedPlainPost.toJsonObject() = buildJsonObject {
            if (isChanged(EditedPlainPost::groupId)) put("groupId", groupId)
            if (isChanged(EditedPlainPost::title)) put("title", title)
            if (isChanged(EditedPlainPost::body)) put("body", body)
            // Visibility is sent by its enum constant name.
            if (isChanged(EditedPlainPost::visibility)) put("visibility", visibility.name)
            if (isChanged(EditedPlainPost::isCommentsDisabled)) put("commentsDisabled", isCommentsDisabled)
            if (isChanged(EditedPlainPost::subgroupIds)) {
                put(
                    key = "subGroupIds",
                    element = buildJsonArray {
                        subgroupIds.forEach { add(it) }
                    },
                )
            }
            // The media array is rebuilt from mediaList. Each item is filtered on its own, so a
            // list with one remote URL and one local path sends an array with a single object.
            if (isChanged(EditedPlainPost::mediaList)) {
                put(
                    key = "media",
                    element = buildJsonArray {
                        mediaList.forEach { media ->
                            if (media.url.isEmpty() || media.url.startsWith(HYPERTEXT_TRANSFER_PROTOCOL)) {
                                add(
                                    buildJsonObject {
                                        put("type", media.type.name)
                                        put("width", media.width)
                                        put("height", media.height)
                                        put("url", media.url)
                                        // A thumbnail that is not an http URL is left out, while
                                        // the media object itself is still sent.
                                        media.thumbnailUrl?.let { thumbnailUrl ->
                                            if (thumbnailUrl.startsWith(HYPERTEXT_TRANSFER_PROTOCOL)) {
                                                put("thumbnailUrl", thumbnailUrl)
                                            }
                                        }
                                        // uploadId is added whenever it is non-null, including for
                                        // media whose url is empty.
                                        media.uploadId?.let { uploadId -> put("uploadId", uploadId) }
                                    },
                                )
                            }
                        }
                    },
                )
            }
            if (isChanged(EditedPlainPost::attachments)) {
                put(
                    key = "attachments",
                    element = buildJsonArray {
                        attachments.forEach { attachment ->
                            attachment.toJsonObject()?.let { add(it) }
                        }
                    },
                )
            }
        }

        // Existing products (non-empty id) send their id and, when deleted, "deleted":true. New
        // products (empty id) never send a deleted flag.
        private fun PaymentProduct.toJsonObject() = buildJsonObject {
            if (id.isNotEmpty()) {
                put("id", id)
                if (deleted) put("deleted", true)
            }
            put("name", name)
            // Price and total are sent for every new product, but for an existing product only
            // when maxQuantity is 1 or less. Example: id "p1" with maxQuantity 3 sends id, name
            // and maxQuantity only; id "" with maxQuantity 3 sends name, price, total and
            // maxQuantity.
            if (id.isEmpty() || maxQuantity <= 1) {
                put("price", price)
                put("total", total)
            }
            // maxQuantity is omitted at 1 or below, so a single-quantity product carries no
            // quantity key at all.
            if (maxQuantity > 1) {
                put("maxQuantity", maxQuantity)
            }
        }

        // Builds the create or update body for a poll post: top-level post fields first, then a
        // nested "poll" object whose keys also depend on isChanged.
        private fun EditedPollPost.toJsonObject() = buildJsonObject {
            if (isChanged(EditedPollPost::groupId)) put("groupId", groupId)
            if (isChanged(EditedPollPost::isCommentsDisabled)) put("commentsDisabled", isCommentsDisabled)
            if (isChanged(EditedPollPost::subgroupIds)) {
                put(
                    key = "subGroupIds",
                    element = buildJsonArray {
                        subgroupIds.forEach { add(it) }
                    },
                )
            }
            // A null or empty bellenorId is never sent, even when marked changed, so it cannot be
            // cleared through this request.
            if (bellenorId?.isNotEmpty() == true && isChanged(EditedPollPost::bellenorId)) put("bellenorId", bellenorId)
            // The "poll" object is always added, even when it stays empty because no poll field
            // changed.
            put(
                key = "poll",
                element = buildJsonObject {
                    // A null pollType is not sent even when marked changed, so changing the type
                    // requires a non-null value.
                    pollType?.let { pollType ->
                        if (isChanged(EditedPollPost::pollType)) put("type", pollType.name)
                    }
                    if (isChanged(EditedPollPost::question)) put("question", question)
                    if (isChanged(EditedPollPost::description)) put("description", description)
                    // Like pollType, a null dueBy is never sent, even when it is marked changed.
                    dueBy?.let { dueBy ->
                        if (isChanged(EditedPollPost::dueBy)) put("dueBy", dueBy.toString())
                    }
                    if (isChanged(EditedPollPost::isMultipleChoice)) put("multipleChoice", isMultipleChoice)
                    if (isChanged(EditedPollPost::isVotesHidden)) put("hideVotes", isVotesHidden)
                    if (isChanged(EditedPollPost::options)) {
                        put(
                            key = "options",
                            element = buildJsonArray {
                                // When options changed, the full list is sent. Each option keeps
                                // its id only if it has one, so options without an id go out with
                                // no "id" key.
                                options.forEach { option ->
                                    add(
                                        buildJsonObject {
                                            if (option.id.isNotEmpty()) put("id", option.id)
                                            // Every option gets a "text" key: a TimeOption sends
                                            // its timestamp's toString, a MemberOption sends
                                            // displayName plus "entityId" set to the membership
                                            // id, and a TextOption sends its text.
                                            when (option) {
                                                is EditedPollPost.TimeOption ->
                                                    put("text", option.timestamp.toString())
                                                is EditedPollPost.MemberOption -> {
                                                    put("entityId", option.membershipId)
                                                    put("text", option.displayName)
                                                }
                                                is EditedPollPost.TextOption ->
                                                    put("text", option.text)
                                            }
                                        },
                                    )
                                }
                            },
                        )
                    }
                },
            )
        }

        // Attachments without a remote (http) media URL are not sent.
        private fun Attachment.toJsonObject() = if (mediaUrl.startsWith(HYPERTEXT_TRANSFER_PROTOCOL)) {
            // Only remote attachments produce JSON; an empty id is left out, so new attachments
            // are sent without "id".
            buildJsonObject {
                if (id.isNotEmpty()) put("id", id)
                put("title", title)
                put("type", type.code)
                put("media", mediaUrl)
                put("mediaType", mediaType)
            }
        } else {
            // A null result tells callers to skip this attachment; they add only non-null results
            // to the array.
            null
        }
    }

    /**
     * Posts to the club-payment cancel path with the payment id as the last segment; no body is
     * sent and nothing is returned on success.
     */
    suspend fun cancelInitiatedClubPayment(postId: String, paymentId: String) {
        val result = httpClient.post("core/v1/posts/$postId/clubPayment/cancel/$paymentId") {
            setApiRequestTag("CancelInitiatedClubPayment")
        }
        // On success the response body is never read.
        if (result.status.isSuccess()) {
            return
        }
        // Only 4xx responses have their JSON error body parsed
        if (result.status.value !in 400 until 500) {
            throw ApiFailureException(result.status, ApiError())
        }
        val apiError = try {
            // The error body is read through result.call rather than the response, and the
            // ApiError fields are taken from the same keys as in the other methods.
            with(result.call.body<JsonObject>()) {
                ApiError(
                    get("errorCode")?.jsonPrimitive?.int,
                    get("errorKey")?.jsonPrimitive?.content,
                    get("message")?.jsonPrimitive?.content,
                    get("info") ?: this,
                    get("usages")?.jsonPrimitive?.int ?: 0
                )
            }
        } catch (_: Throwable) {
            ApiError()
        }
        throw ApiFailureException(result.status, apiError)
    }

    /**
     * Cancels one respondent's initiated payment. The three ids are inserted into the path
     * unencoded, and errors map as in cancelInitiatedClubPayment.
     */
    suspend fun cancelInitiatedPayment(postId: String, respondentId: String, paymentId: String) {
        val result = httpClient.post("core/v1/posts/$postId/payment/respondents/$respondentId/cancel/$paymentId") {
            setApiRequestTag("CancelInitiatedPayment")
        }
        if (result.status.isSuccess()) {
            return
        }
        // Only 4xx responses have their JSON error body parsed
        if (result.status.value !in 400 until 500) {
            throw ApiFailureException(result.status, ApiError())
        }
        val apiError = try {
            with(result.call.body<JsonObject>()) {
                ApiError(
                    get("errorCode")?.jsonPrimitive?.int,
                    get("errorKey")?.jsonPrimitive?.content,
                    get("message")?.jsonPrimitive?.content,
                    get("info") ?: this,
                    get("usages")?.jsonPrimitive?.int ?: 0
                )
            }
        } catch (_: Throwable) {
            ApiError()
        }
        throw ApiFailureException(result.status, apiError)
    }

    /**
     * A null or empty emoji removes the comment reaction with DELETE; any other value is set with
     * PUT {"value": emoji}. Both paths use the same URL.
     */
    suspend fun changeCommentReaction(postId: String, commentId: String, emoji: String?) {
        // Example: emoji null or "" sends DELETE; emoji "👍" sends PUT with body {"value":"👍"}.
        val response = if (emoji.isNullOrEmpty()) {
            httpClient
                .delete("core/v1/posts/$postId/comments/$commentId/reaction") {
                    setApiRequestTag("RemovePostCommentReaction")
                }
        } else {
            val body = buildJsonObject {
                put("value", emoji)
            }

            httpClient
                .put("core/v1/posts/$postId/comments/$commentId/reaction") {
                    setApiRequestTag("SetPostCommentReaction")
                    setBody(body)
                }
        }

        if (!response.status.isSuccess()) {
            val statusValue = response.status.value
            // Written as two comparisons, but it is the same 400..499 test the other methods use:
            // 399 and 500 both throw with an empty ApiError().
            if (400 > statusValue || statusValue >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error payload; an unreadable payload yields an empty ApiError.
            val error = try {
                val json = response.body<JsonObject>()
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
    }

    /**
     * Set or clear the reaction on a post.
     *
     * @param emoji Empty or null clears the reaction. Otherwise sends `{"value": emoji}`.
     */
    suspend fun changePostReaction(postId: String, emoji: String?) {
        val response =
            if (emoji.isNullOrEmpty()) {
                httpClient.delete("core/v1/posts/$postId/reaction") {
                    setApiRequestTag("RemovePostReaction")
                }
            } else {
                httpClient.put("core/v1/posts/$postId/reaction") {
                    setApiRequestTag("SetPostReaction")
                    setBody(buildJsonObject { put("value", emoji) })
                }
            }
        // Both branches share this check, so a failed DELETE and a failed PUT map their errors the
        // same way.
        if (!response.status.isSuccess()) {
            val value = response.status.value
            if (value !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry error details in the body; fall back to an empty error if unreadable.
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
    }

    suspend fun createComment(
        postId: String,
        request: NewComment,
    ): ApiComment {
        // A non-empty parentCommentId posts to the parent comment's path, making a reply; null or
        // "" falls back to the post's comments path. Example: parent "c9" gives
        // core/v1/posts/{postId}/comments/c9.
        val commentUrl = request.parentCommentId
            ?.takeIf { it.isNotEmpty() }
            ?.let { "core/v1/posts/$postId/comments/$it" }
            ?: "core/v1/posts/$postId/comments"
        val response = httpClient
            .post(commentUrl) {
                jsonBody("CreatePostComment") {
                        // Empty text is left out rather than sent as "", so an image-only comment
                        // carries no "text" key.
                        if (request.text.isNotEmpty()){
                            put("text", request.text)
                        }
                    // The image object is sent only when an image is present and always carries
                    // url, width and height.
                    request.image?.let { image ->
                        put("image", buildJsonObject {
                            put("url", image.url)
                            put("width", image.width)
                            put("height", image.height)
                        })
                    }
                        val notifications = request.hostsOnly
                        val mentions = request.mentions
                        // A "notifications" object is added only when hostsOnly is set or mentions
                        // exist. Example: hostsOnly=false with no mentions gives
                        // {"notifications":{"hostsOnly":false}}; hostsOnly=null with one mention
                        // gives {"notifications":{"mentions":[{"id":…,"type":…}]}}.
                        if (notifications != null || !mentions.isNullOrEmpty()) {
                            put("notifications", buildJsonObject {
                                if (notifications != null) {
                                    put("hostsOnly", notifications)
                                }
                                if (!mentions.isNullOrEmpty()) {
                                    put("mentions", buildJsonArray {
                                        for (mention in mentions) {
                                            add(buildJsonObject {
                                                put("id", mention.id)
                                                // Mention types are sent by their enum constant
                                                // name.
                                                put("type", mention.type.name)
                                            })
                                        }
                                    })
                                }
                            })
                        }
                }
            }
        // Non-4xx statuses skip the body and throw with ApiError(); a 4xx with an unreadable body
        // also ends in ApiError().
        if (!response.status.isSuccess()) {
            // Only client errors carry a readable error body; anything else gets an empty error.
            val error = if (response.status.value in 400..499) {
                try {
                    val json = response.body<JsonObject>()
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
            } else {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            response.body<ApiComment>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Creates a payment post.
     * POST core/v1/posts
     */
    suspend fun createPaymentPost(
        post: EditedPaymentPost,
    ): ApiPost {
        // Shares POST core/v1/posts with createPlainPost and createPollPost; only the request tag
        // and the body built by the matching toJsonObject differ.
        val response = httpClient.post("core/v1/posts") {
            setApiRequestTag("CreatePaymentPost")
            setBody(post.toJsonObject())
        }

        if (!response.status.isSuccess()) {
            if (response.status.value !in 400 until 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error description; fall back to an empty error if it can't be read.
            val error = runCatching {
                // runCatching turns any failure while reading or mapping the body into
                // getOrDefault's ApiError(), which matches the try/catch used elsewhere.
                val map = response.body<JsonObject>()
                val usages = map["usages"]?.jsonPrimitive?.int ?: 0
                ApiError(
                    map["errorCode"]?.jsonPrimitive?.int,
                    map["errorKey"]?.jsonPrimitive?.content,
                    map["message"]?.jsonPrimitive?.content,
                    map["info"] ?: map,
                    usages,
                )
            }.getOrDefault(ApiError())
            throw ApiFailureException(response.status, error)
        }

        try {
            return response.body<ApiPost>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    // posts
    suspend fun createPlainPost(post: EditedPlainPost): ApiPost {
        // Sends the body built by EditedPlainPost.toJsonObject, so media and attachments with
        // non-http URLs are already filtered out before the request is made.
        val response = httpClient.post("core/v1/posts") {
            apiRequestTag = "CreatePlainPost"
            setBody(post.toJsonObject())
        }
        if (!response.status.isSuccess()) {
            // Example: 409 falls inside the range and its body is parsed; 500 or 302 throw at once
            // with ApiError().
            val code = response.status.value
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error body; fall back to an empty error if it can't be read
            val error = try {
                val json = response.body<JsonObject>()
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
            return response.body<ApiPost>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * The poll body always contains a "poll" object, and on success the server's view of the post
     * is decoded as ApiPost.
     */
    suspend fun createPollPost(post: EditedPollPost): ApiPost {
        val response =
            httpClient.post("core/v1/posts") {
                setApiRequestTag("CreatePollPost")
                setBody(post.toJsonObject())
            }
        if (!response.status.isSuccess()) {
            // Only client errors carry a JSON error description; anything else gets an empty ApiError.
            if (response.status.value !in 400 until 500) {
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
                    ApiError()
                }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<ApiPost>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

  /**
   * Posts to the respondent's decline path with no body; nothing is returned on success.
   */
  public suspend fun declinePayment(postId: String, respondentId: String) {
    val response = httpClient.post("core/v1/posts/$postId/payment/respondents/$respondentId/decline") {
      apiRequestTag = "DeclinePayment"
      method = HttpMethod.Post
    }
    if (!response.status.isSuccess()) {
      // A 4xx status throws from inside this branch with the parsed or empty error, so control
      // reaches the throw below only for non-4xx failures.
      if (response.status.value in 400..499) {
        val error = with(
            runCatching {
              val jsonObject = response.body<JsonObject>()
              ApiError(
                  jsonObject["errorCode"]?.jsonPrimitive?.int,
                  jsonObject["errorKey"]?.jsonPrimitive?.content,
                  jsonObject["message"]?.jsonPrimitive?.content,
                  jsonObject["info"] ?: jsonObject,
                  jsonObject["usages"]?.jsonPrimitive?.int ?: 0,
              )
            },
        ) {
          getOrDefault(ApiError())
        }
        throw ApiFailureException(
            response.status,
            error,
        )
      }
      // Covers statuses such as 500 or 302, where the body is not read.
      throw ApiFailureException(response.status, ApiError())
    }
  }

  /**
   * Deletes a comment; a 404 ends quietly, so deleting an already removed comment does not throw.
   */
  public suspend fun deleteComment(postId: String, commentId: String) {
    // The try wraps the request as well, but only ApiFailureException is caught, so network and
    // other exceptions still reach the caller.
    try {
      val response = httpClient.delete("core/v1/posts/$postId/comments/$commentId") {
        apiRequestTag = "DeletePostComment"
        method = HttpMethod.Delete
      }
      if (!response.status.isSuccess()) {
        if (response.status.value in 400..499) {
          val error = with(
              runCatching {
                val jsonObject = response.body<JsonObject>()
                ApiError(
                    jsonObject["errorCode"]?.jsonPrimitive?.int,
                    jsonObject["errorKey"]?.jsonPrimitive?.content,
                    jsonObject["message"]?.jsonPrimitive?.content,
                    jsonObject["info"] ?: jsonObject,
                    jsonObject["usages"]?.jsonPrimitive?.int ?: 0,
                )
              },
          ) {
            getOrDefault(ApiError())
          }
          throw ApiFailureException(
              response.status,
              error,
          )
        }
        // Non-4xx statuses throw here and then pass through the catch below; only a 404 is
        // swallowed, and 404 is a 4xx case thrown above.
        throw ApiFailureException(
            response.status,
            ApiError(),
        )
      }
    } catch (e: ApiFailureException) {
      // A comment that is already gone counts as deleted
      if (e.status != HttpStatusCode.NotFound) {
        throw e
      }
    }
  }

    /**
     * Deletes a post.
     * Silently ignores 404 errors.
     *
     * @param postId The post ID to delete.
     * @throws ApiFailureException For non-404 errors.
     */
    suspend fun deletePost(postId: String) {
        // Example: 204 returns, 404 is swallowed by the outer catch, 403 is rethrown with its
        // parsed error, and 500 is rethrown with ApiError().
        try {
            val url = "core/v1/posts/$postId"
            // The request is assembled on an HttpRequestBuilder and then run through
            // HttpStatement, rather than with the httpClient.delete shorthand.
            val builder = HttpRequestBuilder()
            builder.method = HttpMethod.Delete
            builder.url(url)
            builder.setApiRequestTag("DeletePost")
            builder.method = HttpMethod.Delete
            val response = HttpStatement(builder, httpClient).execute()
            if (response.status.isSuccess()) return
            val value = response.status.value
            if (value < 400 || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error body; fall back to an empty error if it can't be read.
            val error = try {
                val json = response.body<JsonObject>()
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
        } catch (e: ApiFailureException) {
            // Only the NotFound status is swallowed; every other failure leaves as the original
            // ApiFailureException.
            if (e.status != HttpStatusCode.NotFound) throw e
        }
    }

    /**
     * Replaces a comment's text with PUT and returns the updated comment.
     */
    suspend fun editComment(
        postId: String,
        commentId: String,
        newText: String,
        mentions: List<Mention>?,
    ): ApiComment {
        val response = httpClient.put("core/v1/posts/$postId/comments/$commentId") {
            apiRequestTag = "EditPostComment"
            setBody(
                buildJsonObject {
                    // newText is always sent, even when empty, unlike createComment, which leaves
                    // out empty text.
                    put("text", newText)
                    // Only mentions are sent under "notifications"; no hostsOnly key is written
                    // here. A null or empty list sends no "notifications" object at all.
                    if (!mentions.isNullOrEmpty()) {
                        putJsonObject("notifications") {
                            putJsonArray("mentions") {
                                for (mention in mentions) {
                                    addJsonObject {
                                        put("id", mention.id)
                                        put("type", mention.type.name)
                                    }
                                }
                            }
                        }
                    }
                },
            )
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only client errors carry an error description in the body.
            if (400 > code || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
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
            return response.body<ApiComment>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Writes the payment export to destFile through the download helper from Api; progressListener
     * may be null.
     */
    suspend fun exportPayment(
        postId: String,
        destFile: File,
        progressListener: ProgressListener?,
    ) {
        download(
            HttpMethod.Get,
            "core/v1/posts/$postId/payment/export",
            destFile,
            progressListener,
        )
    }

    suspend fun exportPoll(
        postId: String,
        destFile: File,
        progressListener: ProgressListener?,
    ) {
        // Same as exportPayment but for the poll export path.
        download(HttpMethod.Get, "core/v1/posts/$postId/poll/export", destFile, progressListener)
    }

    /**
     * Asks the server for a nag link and returns the "url" string from the response JSON.
     */
    suspend fun generatePostNagLink(postId: String): String {
        // newTaggedRequest supplies the request builder for this path and tag, which HttpStatement
        // then executes.
        val builder = newTaggedRequest("core/v1/posts/$postId/nagLink", "GeneratePostNagLink")
        val response = HttpStatement(builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            // Only 4xx responses are read for an error body
            if (response.status.value !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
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
        val json = try {
            response.body<JsonObject>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
        // The "url" key must be present: a 2xx body without it throws NullPointerException rather
        // than ApiFailureException, and a non-primitive value throws from jsonPrimitive.
        return json["url"]!!.jsonPrimitive.content
    }

    /**
     * Reads badge counts only from response headers; the body of a 2xx response is not read.
     */
    suspend fun getBadgeCounts(): ApiPostBadgeCounts {
        val builder = newTaggedRequest("core/v1/posts/badge", "GetPostBadgeCounts")
        val response = HttpStatement(builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            // Only 4xx responses are read for an error body
            if (response.status.value !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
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
        val headers = response.headers
        // Each count is the header's integer or null when the header is absent. Example: "7" gives
        // 7, but a non-numeric value such as "x" throws NumberFormatException here, whereas
        // getPosts turns the same value into null with toIntOrNull.
        return ApiPostBadgeCounts(
            headers["X-Bellenor-PostBadgeCount"]?.toInt(),
            headers["X-Bellenor-PollBadgeCount"]?.toInt(),
            headers["X-Bellenor-PaymentBadgeCount"]?.toInt(),
            headers["X-Bellenor-SubscriptionBadgeCount"]?.toInt(),
            headers["X-Bellenor-InstalmentsDueBadgeCount"]?.toInt(),
        )
    }

    /**
     * Fetches the payment info relating to the specified post/event
     *
     * @param postId The post that will have its payment information fetched
     */
    suspend fun getClubPayment(postId: String): ApiClubPayment {
        // Fetches the club payment of a post with a tagged request built by newTaggedRequest.
        val url = "core/v1/posts/$postId/clubPayment"

        val builder = newTaggedRequest(url, "GetClubPayment")
        val response = HttpStatement(builder, httpClient)
            .execute()

        if (response.status.isSuccess().not()) {
            // 4xx statuses read the error body; every other non-2xx status, e.g. 500, throws with
            // ApiError().
            when (response.status.value) {
                in 400..499 -> {
                    // A 4xx body that cannot be read or parsed falls back to an empty error
                    val apiError = try {
                        val json = response.body<JsonObject>()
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
                    throw ApiFailureException(response.status, apiError)
                }
                else -> throw ApiFailureException(
                    response.status,
                    ApiError()
                )
            }
        }

        return try {
            response.body<ApiClubPayment>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Lists posts that match the given id, sent as a query parameter on the general posts path.
     */
    suspend fun getMatchPollPosts(bellenorId: String): List<ApiPost> {
        val response = httpClient.get {
            url("core/v1/posts")
            setApiRequestTag("GetMatchPollPosts")
            // Only this one parameter is added, so none of the filters that getPosts sends, such
            // as type or max, are included.
            parameter("bellenorId", bellenorId)
        }
        if (!response.status.isSuccess()) {
            // Only 4xx responses carry a parsable error body
            val error = if (response.status.value in 400..499) {
                try {
                    val json: JsonObject = response.body()
                    ApiError(
                        errorCode = json["errorCode"]?.jsonPrimitive?.int,
                        errorKey = json["errorKey"]?.jsonPrimitive?.content,
                        message = json["message"]?.jsonPrimitive?.content,
                        info = json["info"] ?: json,
                        usages = json["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    ApiError()
                }
            } else {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            // The element type comes from the return type, so this decodes a JSON array into
            // List<ApiPost>.
            response.body()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Fetches a post's payment; the tagged builder is passed straight to httpClient.get.
     */
    suspend fun getPayment(postId: String): ApiPayment {
        val operationName = "GetPostPayment"
        val url = "core/v1/posts/$postId/payment"
        val response = httpClient.get(newTaggedRequest(url, operationName))

        if (!response.status.isSuccess()) {
            // Example: 422 reads the error body, while 301 or 502 throw with ApiError().
            val code = response.status.value
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error body; fall back to an empty error if it can't be read.
            val error =
                try {
                    val json = response.body<JsonObject>()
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

        return try {
            response.body()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Fetches the payment overview of a post and decodes it as ApiPaymentCollectionStats.
     */
    suspend fun getPaymentCollectionStats(postId: String): ApiPaymentCollectionStats {
        val url = "core/v1/posts/$postId/payment/overview"
        // prepareGet wraps the tagged builder in a statement, and execute() then sends it.
        val response = httpClient.prepareGet(newTaggedRequest(url, "GetPaymentCollectionStats")).execute()

        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only client errors carry a parsable error body
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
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

        return try {
            response.body<ApiPaymentCollectionStats>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Loads a single post together with its comments and decodes it as ApiPost.
     */
    suspend fun getPost(postId: String): ApiPost {
        val response = httpClient.get("core/v1/posts/$postId") {
            // includeComments is always true here; getPosts lets the caller choose.
            parameter("includeComments", true)
        }

        if (!response.status.isSuccess()) {
            // Only client errors (4xx) carry a parsable error body
            if (response.status.value !in 400 until 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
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
            return response.body<ApiPost>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Reads the seen state of one post. The GET goes to the same path that markPostsAsSeen posts
     * to, with the post id as the "id" query parameter.
     */
    suspend fun getPostSeen(postId: String): ApiPostSeen {
        val response = httpClient.get {
            url("core/v1/seen/posts")
            setApiRequestTag("GetPostSeen")
            parameter(KEY_POST_ID, postId)
        }
        val responseStatus = response.status
        if (responseStatus.isSuccess()) {
            val posts = try {
                // The server answers with a list even though only one post id is asked for.
                response.body<List<ApiPostSeen>>()
            } catch (e: JsonConvertException) {
                sentry.capture(e)
                throw e
            }
            // Returns the first entry; an empty list makes first() throw NoSuchElementException
            // instead of ApiFailureException.
            return posts.first()
        } else if (responseStatus.value in 400..499) {
            // Client errors carry a JSON error body; fall back to an empty error if it cannot be read.
            val error = try {
                val json = response.body<JsonObject>()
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
        } else {
            throw ApiFailureException(responseStatus, ApiError())
        }
    }

    /**
     * Pages through posts of one type with optional group, status, sort and time filters, and
     * returns them along with badge counts read from the response headers.
     */
    suspend fun getPosts(
        typeFilter: PostTypeFilter,
        groupId: String? = null,
        subgroupId: String? = null,
        filter: PostsFilter? = null,
        maxTimestamp: Long? = null,
        minTimestamp: Long? = null,
        prevId: String? = null,
        max: Int,
        includeComments: Boolean,
        unengagedOnly: Boolean = false,
    ): ApiPostsWithBadgeCount {
        // unengagedOnly switches to the "unanswered" path; all query parameters stay the same.
        val path = if (unengagedOnly) {
            "core/v1/posts/unanswered"
        } else {
            "core/v1/posts"
        }

        val builder = newTaggedRequest(path, "GetPosts")
        builder.apply {
            // The type filter goes out by its enum constant name and is the only parameter sent on
            // every call besides max and includeComments.
            parameter("type", typeFilter.name)
            // Null or empty group and subgroup ids are left out rather than sent as empty values.
            if (!groupId.isNullOrEmpty()) {
                parameter("groupId", groupId)
            }
            if (!subgroupId.isNullOrEmpty()) {
                parameter("subGroupId", subgroupId)
            }
            filter?.let {
                // Only ACTIVE and COMPLETED add requestStatus; any other status sends no status
                // parameter.
                when (it.status) {
                    PostsFilter.Status.ACTIVE -> parameter("requestStatus", "ACTIVE")
                    PostsFilter.Status.COMPLETED -> parameter("requestStatus", "COMPLETED")
                    else -> {
                        // Do not add the parameter
                    }
                }
                // Whenever a filter is given, sortBy and order are always sent, mapped to the
                // server's words: SENT_AT to SEND_DATE, DUE_AT to DUE_DATE, and ASC or DESC to
                // lowercase.
                when (it.sortBy) {
                    PostsFilter.SortBy.SENT_AT -> parameter("sortBy", "SEND_DATE")
                    PostsFilter.SortBy.DUE_AT -> parameter("sortBy", "DUE_DATE")
                }
                when (it.sortOrder) {
                    SortOrder.ASC -> parameter("order", "asc")
                    SortOrder.DESC -> parameter("order", "desc")
                }
            }
            // Epoch milliseconds are converted to an Instant and sent as its ISO-8601 text; e.g.
            // 1500 becomes the instant 1.5 seconds past the epoch.
            maxTimestamp?.let { parameter("maxTimestamp", Instant.fromEpochMilliseconds(it).toString()) }
            minTimestamp?.let { parameter("minTimestamp", Instant.fromEpochMilliseconds(it).toString()) }
            // A null or empty prevId is not sent.
            if (!prevId.isNullOrEmpty()) {
                parameter("prevId", prevId)
            }
            // max and includeComments are always sent, whatever filters are set.
            parameter("max", max)
            parameter("includeComments", includeComments)
        }

        val response = HttpStatement(builder, httpClient).execute()

        if (!response.status.isSuccess()) {
            // Only client errors (4xx) carry a parseable error body
            val apiError =
                if (response.status.value in 400..499) {
                    runCatching {
                        val errorBody = response.body<JsonObject>()
                        ApiError(
                            errorCode = errorBody["errorCode"]?.jsonPrimitive?.int,
                            errorKey = errorBody["errorKey"]?.jsonPrimitive?.content,
                            message = errorBody["message"]?.jsonPrimitive?.content,
                            info = errorBody["info"] ?: errorBody,
                            usages = errorBody["usages"]?.jsonPrimitive?.int ?: 0,
                        )
                    }.getOrDefault(ApiError())
                } else {
                    ApiError()
                }
            throw ApiFailureException(response.status, apiError)
        }

        val apiPosts = try {
            // The posts come from the JSON array body; a conversion failure is reported through
            // sentry and rethrown before any header is read.
            response.body<List<ApiPost>>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }

        val badgeHeaders = response.headers

        // toIntOrNull makes a missing or non-numeric header a null count instead of an error. The
        // post-count header fills plainBadgeCount.
        val postBadgeCount = badgeHeaders["X-Bellenor-PostBadgeCount"]?.toIntOrNull()
        val pollBadgeCount = badgeHeaders["X-Bellenor-PollBadgeCount"]?.toIntOrNull()
        val paymentBadgeCount = badgeHeaders["X-Bellenor-PaymentBadgeCount"]?.toIntOrNull()
        val subscriptionBadgeCount = badgeHeaders["X-Bellenor-SubscriptionBadgeCount"]?.toIntOrNull()
        val dueInstalmentBadgeCount =
            badgeHeaders["X-Bellenor-InstalmentsDueBadgeCount"]?.toIntOrNull()

        return ApiPostsWithBadgeCount(
            posts = apiPosts,
            plainBadgeCount = postBadgeCount,
            pollBadgeCount = pollBadgeCount,
            paymentBadgeCount = paymentBadgeCount,
            subscriptionBadgeCount = subscriptionBadgeCount,
            instalmentsBadgeCount = dueInstalmentBadgeCount,
        )
    }

    /**
     * Asks the server for the fees of paying the club payment of [postId] with the products chosen per
     * member; any non-2xx status throws ApiFailureException.
     */
    suspend fun calculateClubPaymentFee(postId: String, memberProducts: Map<String, Set<String>>): ApiClubPaymentFee =
        httpClient.post("core/v1/posts/$postId/clubPayment/fee") {
            // Json.encodeToJsonElement turns the map into a JSON object of string arrays, e.g.
            // {"m1":["p1","p2"]}; an empty map sends {}.
            jsonBody("CalculateClubPaymentFee") { put("memberProducts", Json.encodeToJsonElement(memberProducts)) }
        }.bodyOrThrow()

    /**
     * Starts a club payment for the given products per member, optionally with a payment sheet,
     * and returns the initiated payment.
     */
    suspend fun initiateClubPayment(
        postId: String, schedule: PaymentSchedule, memberProducts: Map<String, Set<String>>,
        paymentSheet: Boolean
    ): ApiInitiatedClubPayment {
        val path = "core/v1/posts/${postId}/clubPayment/initiate"
        // The query string is appended to the path by hand; paymentSheet=false adds nothing rather
        // than "?paymentSheet=false".
        val postPath = path + if (paymentSheet) "?paymentSheet=true" else ""
        val response = httpClient.post(postPath) {
            apiRequestTag = "InitiateClubPayment"
            setBody(buildJsonObject {
                put("memberProducts", Json.encodeToJsonElement(memberProducts))
                // Only INSTALMENT and ONE_TIME set paymentSchedule; any other schedule value
                // leaves the key out.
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
        return try {
            response.body<ApiInitiatedClubPayment>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Starts a payment for one respondent on one post.
     *
     * Endpoint: POST /core/v1/posts/{postId}/payment/respondents/{respondentId}/initiate
     *
     * The request carries the selected products; a quantity is sent only when it is positive.
     *
     * @throws ApiFailureException if the backend answers with a non-success status.
     */
    suspend fun initiatePayment(
        postId: String,
        respondentId: String,
        productMap: Map<String, Int>,
        paymentSheet: Boolean,
    ): ApiInitiatedPayment {
        // Each map entry becomes one product object. Example: {"a":2,"b":0} gives
        // [{"id":"a","q":2},{"id":"b"}], because zero or negative quantities are not sent.
        val productsJson = buildJsonArray {
            for ((productId, quantity) in productMap) {
                add(
                    buildJsonObject {
                        put("id", productId)
                        if (quantity > 0) put("q", quantity)
                    },
                )
            }
        }
        // Example: postId "p1", respondentId "r1" and paymentSheet true give
        // core/v1/posts/p1/payment/respondents/r1/initiate?paymentSheet=true. The ids are not
        // encoded.
        val path = buildString {
            append("core/v1/posts/").append(postId)
            append("/payment/respondents/").append(respondentId)
            append("/initiate")
            if (paymentSheet) append("?paymentSheet=true")
        }
        val response = httpClient.post(path) {
            // The products array is placed under "products" in the object built by jsonBody, which
            // also receives the request tag.
            jsonBody("InitiatePayment") { put("products", productsJson) }
        }
        if (!response.status.isSuccess()) {
            if (response.status.value in 400..499) {
                // Client errors carry a JSON error body; an unreadable body yields an empty error.
                val publicError = runCatching {
                    val body = response.body<JsonObject>()
                    ApiError(
                        errorCode = body["errorCode"]?.jsonPrimitive?.int,
                        errorKey = body["errorKey"]?.jsonPrimitive?.content,
                        message = body["message"]?.jsonPrimitive?.content,
                        info = body["info"] ?: body,
                        usages = body["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                }.getOrDefault(ApiError())
                throw ApiFailureException(response.status, publicError)
            }
            throw ApiFailureException(response.status, ApiError())
        }
        return try {
            response.body<ApiInitiatedPayment>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Mark all posts as checked.
     *
     * @throws ApiFailureException
     */
    public suspend fun markAllPostsAsChecked() {
        // url.takeFrom parses the relative string into the request's URL; no body is sent.
        val response = httpClient.put {
            url.takeFrom("core/v1/posts/checked")
            setApiRequestTag("MarkAllPostsAsChecked")
        }
        if (!response.status.isSuccess()) {
            // error stays null for non-4xx statuses, and the elvis below then supplies ApiError();
            // a 4xx with an unreadable body also ends in ApiError().
            var error: ApiError? = null
            // Only client errors carry a parsable error body
            if (response.status.value in 400..499) {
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
                status = response.status,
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
        // Marks one respondent's payment as paid. The path is joined from the raw ids, and errors
        // map as in markAllPostsAsChecked.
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
                status = response.status,
                error = error ?: ApiError()
            )
        }
    }

    /**
     * The body is a bare JSON array of ids, e.g. ["p1","p2"]; an empty collection still sends [].
     */
    suspend fun markPostsAsRead(postIds: Collection<String>): Unit {
        val response = httpClient.post("core/v1/posts/markAsRead") {
            apiRequestTag = "MarkPostsAsRead"
            setBody(
                buildJsonArray {
                    for (postId in postIds) {
                        add(postId)
                    }
                }
            )
        }
        if (!response.status.isSuccess()) {
            val statusCode = response.status.value
            if (statusCode < 400 || statusCode >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error body; fall back to an empty error if it can't be read
            val error = try {
                val json = response.body<JsonObject>()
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
    }

    /** Marks one post as read, through the request of [markPostsAsRead]. */
    suspend fun markPostAsRead(postId: String) = markPostsAsRead(listOf(postId))

    /** Marks one post as seen, through the request of [markPostsAsSeen]. */
    suspend fun markPostAsSeen(postId: String) = markPostsAsSeen(listOf(postId))

    /**
     * Same shape and error mapping as markPostsAsRead, but posted to the seen path that
     * getPostSeen reads from.
     */
    suspend fun markPostsAsSeen(postIds: Collection<String>): Unit {
        val response = httpClient.post("core/v1/seen/posts") {
            apiRequestTag = "MarkPostsAsSeen"
            setBody(
                buildJsonArray {
                    for (postId in postIds) {
                        add(postId)
                    }
                }
            )
        }
        if (!response.status.isSuccess()) {
            val statusCode = response.status.value
            if (statusCode < 400 || statusCode >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error body; fall back to an empty error if it can't be read
            val error = try {
                val json = response.body<JsonObject>()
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
    }

    /**
     * Mutes a post with PUT {"value":true} on its muted path; unmutePost sends false to the same
     * path.
     */
    suspend fun mutePost(postId: String) {
        val response = httpClient.put {
            url("core/v1/posts/$postId/muted")
            apiRequestTag = "MutePost"
            setBody(buildJsonObject {
                 put("value", true)
            })
        }

        if (!response.status.isSuccess()) {
            // 400..<500 is the same range as 400..499 used elsewhere.
            if (response.status.value in 400..<500) {
                val errorResponse = runCatching {
                    response.body<JsonObject>().let { errObj ->
                        ApiError(
                            errorCode = errObj["errorCode"]?.jsonPrimitive?.int,
                            errorKey = errObj["errorKey"]?.jsonPrimitive?.content,
                            message = errObj["message"]?.jsonPrimitive?.content,
                            info = errObj["info"] ?: errObj,
                            usages = errObj["usages"]?.jsonPrimitive?.int ?: 0
                        )
                    }
                }.getOrDefault(ApiError())
                throw ApiFailureException(response.status, errorResponse)
            } else {
                throw ApiFailureException(response.status, ApiError())
            }
        }

    }

    /**
     * Removes a single respondent by putting the member id in the path; removePaymentRespondents
     * removes several through a JSON body instead.
     */
    suspend fun removePaymentRespondent(postId: String, memberId: String) {
        val response: HttpResponse = httpClient.delete {
            url("core/v1/posts/$postId/payment/respondents/$memberId")
            apiRequestTag = "RemovePaymentRespondent"
        }

        if (!response.status.isSuccess()) {
            if (response.status.value in 400..<500) {
                val errorResponse = runCatching {
                    response.body<JsonObject>().let { errObj ->
                        ApiError(
                            errorCode = errObj["errorCode"]?.jsonPrimitive?.int,
                            errorKey = errObj["errorKey"]?.jsonPrimitive?.content,
                            message = errObj["message"]?.jsonPrimitive?.content,
                            info = errObj["info"] ?: errObj,
                            usages = errObj["usages"]?.jsonPrimitive?.int ?: 0
                        )
                    }
                }.getOrDefault(ApiError())
                throw ApiFailureException(response.status, errorResponse)
            } else {
                throw ApiFailureException(response.status, ApiError())
            }
        }
    }

    /**
     * Report a post, optionally naming the recipients of the report.
     */
    suspend fun reportPost(postId: String, reason: String, recipientIds: Collection<String>?) {
        // Reports a post with the given reason; nothing is returned on success.
        val response = httpClient.post("core/v1/posts/$postId/report") {
            apiRequestTag = "ReportPost"
            setBody(buildJsonObject {
                put("reason", reason)
                // Recipients are added only when the collection is non-null and non-empty, so []
                // is never sent.
                if (!recipientIds.isNullOrEmpty()) {
                    put("recipients", buildJsonArray {
                        recipientIds.forEach { add(it) }
                    })
                }
            })
        }

        if (!response.status.isSuccess()) {
            if (response.status.value !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }

            // Client errors carry a JSON error body; an unreadable body yields an empty error.
            val errorBody = try {
                val body = response.body<JsonObject>()
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, errorBody)
        }
    }

    /**
     * Sends a nag text to the given memberships and leaves the status check to expectSuccess.
     */
    suspend fun sendPostNag(postId: String, text: String, membershipIds: Set<String>) {
        httpClient.post("core/v1/posts/$postId/nag") {
            apiRequestTag = "SendPostNag"
            setBody(buildJsonObject {
                put("text", text)
                // Unlike reportPost, the recipients array is always present, even as [] for an
                // empty set.
                putJsonArray("recipients") { membershipIds.forEach { add(it) } }
            })
        }.expectSuccess()
    }

    /**
     * Sends {"value":false} to the muted path and checks the result through expectSuccess.
     */
    suspend fun unmutePost(postId: String) {
        httpClient.put("core/v1/posts/$postId/muted") {
            apiRequestTag = "UnmutePost"
            setBody(buildJsonObject {
                put("value", false)
            })
        }.expectSuccess()
    }

    // Throws ApiFailureException for a failed response; only 4xx bodies are read for error details.
    private suspend fun HttpResponse.expectSuccess() {
        if (status.isSuccess()) return
        if (status.value !in 400..499) {
            throw ApiFailureException(status, ApiError())
        }
        val error = try {
            // The body is read through call.bodyNullable and cast. A null body makes the cast
            // throw, which the catch turns into ApiError(), as it does for any body that
            // parseApiError cannot map.
            parseApiError(call.bodyNullable(TypeInfo(JsonObject::class, typeOf<JsonObject>())) as JsonObject)
        } catch (e: Throwable) {
            ApiError()
        }
        throw ApiFailureException(status, error)
    }

    /**
     * Maps an error body to ApiError. Example: {"errorKey":"LIMIT","usages":3,"info":{"max":5}}
     * gives ApiError(null, "LIMIT", null, {"max":5}, 3). A non-numeric errorCode or usages throws,
     * so callers must catch.
     */
    private fun parseApiError(body: JsonObject): ApiError {
        val errorCode = body["errorCode"]?.jsonPrimitive?.int
        val errorKey = body["errorKey"]?.jsonPrimitive?.content
        val message = body["message"]?.jsonPrimitive?.content
        // Without an "info" key, the whole body is kept as info, so callers still see every field
        // the server sent.
        val info = body["info"] ?: body
        val usages = body["usages"]?.jsonPrimitive?.int ?: 0

        return ApiError(
            errorCode = errorCode,
            errorKey = errorKey,
            message = message,
            info = info,
            usages = usages,
        )
    }

    /**
     * Updates a payment post with the same body builder used for creation, sent through preparePut
     * and execute.
     */
    suspend fun updatePaymentPost(postId: String, post: EditedPaymentPost): ApiPost {
        val response = httpClient
            .preparePut("core/v1/posts/$postId") {
                setApiRequestTag("UpdatePaymentPost")
                // The body holds only the fields marked as changed, apart from the always-present
                // "payment" object and its provider.
                val jsonBody = post.toJsonObject()
                setBody(jsonBody)
            }.execute()
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only 4xx replies carry an error body worth parsing
            if (value < 400 || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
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
        return try {
            response.body<ApiPost>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Update a plain post.
     */
    suspend fun updatePlainPost(postId: String, post: EditedPlainPost): ApiPost {
        // Relies on the companion's HttpResponse.get(), which applies the same 4xx error mapping
        // and sentry reporting as the inline code in the other methods.
        return httpClient.put("core/v1/posts/$postId") {
            setApiRequestTag("UpdatePlainPost")
            setBody(post.toJsonObject())
        }.get()
    }

  /**
   * Update a poll post by ID.
   */
  suspend fun updatePollPost(postId: String, post: EditedPollPost): ApiPost {
    // Sends the changed poll fields to the post's path and returns the updated post.
    val httpResponse = httpClient.put("core/v1/posts/$postId") {
      setApiRequestTag("UpdatePollPost")
      setBody(post.toJsonObject())
    }
    if (!httpResponse.status.isSuccess()) {
      // Only 4xx responses carry an error body worth parsing
      if (httpResponse.status.value !in 400 until 500) {
        throw ApiFailureException(httpResponse.status, ApiError())
      }
      val error = try {
        val json = httpResponse.body<JsonObject>()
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
      throw ApiFailureException(httpResponse.status, error)
    }
    return try {
      httpResponse.body<ApiPost>()
    } catch (e: JsonConvertException) {
      sentry.capture(e)
      throw e
    }
  }

    /**
     * Changes only a post's subgroups: the body holds just subGroupIds, and an empty collection
     * sends an empty array.
     */
    suspend fun updatePostSubgroups(
        postId: String,
        subgroupIds: Collection<String>,
    ): ApiPost {
        val response = httpClient.put("core/v1/posts/$postId") {
            setApiRequestTag("UpdatePostSubgroups")
            // The header value false goes with this update only; no other request in this class
            // sets it.
            header("X-Bellenor-SendUpdate", false)
            setBody(
                buildJsonObject {
                    put("subGroupIds", buildJsonArray { subgroupIds.forEach { add(it) } })
                },
            )
        }
        if (!response.status.isSuccess()) {
            // Only client errors are parsed for error details; anything else gets an empty error.
            if (response.status.value !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }
            val apiError = try {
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
            throw ApiFailureException(response.status, apiError)
        }
        return try {
            response.body<ApiPost>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    // region validateClubPayment

    /**
     * Validate a club payment.
     *
     * @param postId The post id.
     * @param paymentId The payment id.
     * @return The club payment
     */
    suspend fun validateClubPayment(
        postId: String,
        paymentId: String,
    ): ApiClubPayment {
        // Validates a club payment by posting to its validate path with no body, and decodes the
        // result as ApiClubPayment.
        val response = httpClient
            .post("core/v1/posts/$postId/clubPayment/validate/$paymentId") { setApiRequestTag("ValidateClubPayment") }
        if (!response.status.isSuccess()) {
            // Only client errors carry a parsable error body
            if (response.status.value !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                response.body<JsonObject>().let {
                    ApiError(
                        errorCode = it["errorCode"]?.jsonPrimitive?.int,
                        errorKey = it["errorKey"]?.jsonPrimitive?.content,
                        message = it["message"]?.jsonPrimitive?.content,
                        info = it["info"] ?: it,
                        usages = it["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                }
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            response.body<ApiClubPayment>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    // endregion

    suspend fun validatePayment(
        postId: String,
        respondentId: String,
        paymentId: String,
    ): ApiPost {
        // Validates one respondent's payment and returns the whole post as ApiPost, not a payment
        // model.
        val response: HttpResponse =
            httpClient.post {
                url("core/v1/posts/$postId/payment/respondents/$respondentId/validate/$paymentId")
                apiRequestTag = "ValidatePayment"
            }
        if (!response.status.isSuccess()) {
            if (response.status.value !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON body describing the failure; fall back to an empty error if it can't be read.
            val error =
                runCatching {
                    val json = response.body<JsonObject>()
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

        return try {
            response.body<ApiPost>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Sets or clears a member's blank vote with PUT {"value": isVoted} and returns the updated
     * post.
     */
    suspend fun votePollBlank(postId: String, membershipId: String, isVoted: Boolean): ApiPost {
        val path = "core/v1/posts/$postId/poll/vote/blank/$membershipId"
        val response = httpClient.put(path) {
            jsonBody("VotePollBlank") { put("value", isVoted) }
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error description; fall back to an empty error if it can't be read
            val error = try {
                val json = response.body<JsonObject>()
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
            return response.body<ApiPost>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Sets or clears one member's vote on one option; the option and membership ids are both part
     * of the path.
     */
    suspend fun votePollOption(
        postId: String,
        optionId: String,
        membershipId: String,
        isVoted: Boolean
    ): ApiPost {
        val response = httpClient.put("core/v1/posts/$postId/poll/vote/$optionId/$membershipId") {
            jsonBody("VotePollOption") {
                put("value", isVoted)
            }
        }

        if (response.status.isSuccess()) {
            try {
                return response.body<ApiPost>()
            } catch (e: JsonConvertException) {
                sentry.capture(e)
                throw e
            }
        } else {
            // The exception is chosen by status and thrown once: 4xx carries the parsed or empty
            // error, and any other status, e.g. 500, carries ApiError().
            throw when (response.status.value) {
                // Client errors carry an error body; any failure to read it falls back to an empty ApiError
                in 400..499 -> ApiFailureException(
                    status = response.status,
                    error = try {
                        val json = response.body<JsonObject>()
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
                else -> ApiFailureException(status = response.status, error = ApiError())
            }
        }
    }
}
