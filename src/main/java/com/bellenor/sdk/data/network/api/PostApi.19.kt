package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.post.ApiPost
import com.bellenor.sdk.data.network.model.post.ApiPostsWithBadgeCount
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.SortOrder
import com.bellenor.sdk.domain.model.post.PostTypeFilter
import com.bellenor.sdk.domain.model.post.PostsFilter
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.datetime.Instant
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.GeneralHelpers
import unnamed.ShapeAndRequestHelpers

class PostApi : Api() {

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
        // unengagedOnly changes only the endpoint, and the same query parameters go to either
        // path.
        val path = if (unengagedOnly) {
            "core/v1/posts/unanswered"
        } else {
            "core/v1/posts"
        }

        val builder = GeneralHelpers.newRequestBuilder(path, "GetPosts")
        builder.apply {
            parameter("type", typeFilter.name)
            // Empty strings are treated like null, and the parameter is left out entirely.
            if (!groupId.isNullOrEmpty()) {
                parameter("groupId", groupId)
            }
            if (!subgroupId.isNullOrEmpty()) {
                parameter("subGroupId", subgroupId)
            }
            filter?.let {
                // Any status other than ACTIVE or COMPLETED sends no requestStatus.
                when (it.status) {
                    PostsFilter.Status.ACTIVE -> parameter("requestStatus", "ACTIVE")
                    PostsFilter.Status.COMPLETED -> parameter("requestStatus", "COMPLETED")
                    else -> {
                        // Do not add the parameter
                    }
                }
                when (it.sortBy) {
                    PostsFilter.SortBy.SENT_AT -> parameter("sortBy", "SEND_DATE")
                    PostsFilter.SortBy.DUE_AT -> parameter("sortBy", "DUE_DATE")
                }
                when (it.sortOrder) {
                    SortOrder.ASC -> parameter("order", "asc")
                    SortOrder.DESC -> parameter("order", "desc")
                }
            }
            // Epoch milliseconds are sent as ISO-8601 text, so 0 becomes "1970-01-01T00:00:00Z".
            maxTimestamp?.let { parameter("maxTimestamp", Instant.fromEpochMilliseconds(it).toString()) }
            minTimestamp?.let { parameter("minTimestamp", Instant.fromEpochMilliseconds(it).toString()) }
            if (!prevId.isNullOrEmpty()) {
                parameter("prevId", prevId)
            }
            parameter("max", max)
            parameter("includeComments", includeComments)
        }

        val response = ShapeAndRequestHelpers.prepareStatement(HttpMethod, builder, builder, httpClient).execute()

        if (!response.status.isSuccess()) {
            // Only client errors (4xx) carry a parseable error body
            val apiError =
                if (response.status.value in 400..499) {
                    // Any failure while reading a 4xx body, such as a non-JSON body or a
                    // non-integer errorCode, falls back to an empty ApiError, so the status is
                    // still thrown with ApiFailureException.
                    runCatching {
                        val errorBody = response.body<JsonObject>()
                        // When the body has no "info" field, the whole body is kept as info, and a
                        // missing "usages" becomes 0.
                        ApiError(
                            errorCode = errorBody["errorCode"]?.jsonPrimitive?.int,
                            errorKey = errorBody["errorKey"]?.jsonPrimitive?.content,
                            message = errorBody["message"]?.jsonPrimitive?.content,
                            info = errorBody["info"] ?: errorBody,
                            usageCount = errorBody["usages"]?.jsonPrimitive?.int ?: 0,
                        )
                    }.getOrDefault(ApiError())
                } else {
                    ApiError()
                }
            throw ApiFailureException(response.status, apiError)
        }

        // A body that cannot be converted is reported to sentry and rethrown, so callers still get
        // the failure instead of an empty list.
        val apiPosts = try {
            response.body<List<ApiPost>>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }

        val badgeHeaders = response.headers

        // A missing or non-numeric header gives null rather than 0, so "no count sent" stays
        // distinct from a zero count.
        val postBadgeCount = badgeHeaders["X-Bellenor-PostBadgeCount"]?.toIntOrNull()
        val pollBadgeCount = badgeHeaders["X-Bellenor-PollBadgeCount"]?.toIntOrNull()
        val paymentBadgeCount = badgeHeaders["X-Bellenor-PaymentBadgeCount"]?.toIntOrNull()
        val subscriptionBadgeCount = badgeHeaders["X-Bellenor-SubscriptionBadgeCount"]?.toIntOrNull()
        val dueInstalmentBadgeCount =
            badgeHeaders["X-Bellenor-InstalmentsDueBadgeCount"]?.toIntOrNull()

        return ApiPostsWithBadgeCount(
            posts = apiPosts,
            postBadgeCount = postBadgeCount,
            pollBadgeCount = pollBadgeCount,
            paymentBadgeCount = paymentBadgeCount,
            subscriptionBadgeCount = subscriptionBadgeCount,
            instalmentBadgeCount = dueInstalmentBadgeCount,
        )
    }

}
