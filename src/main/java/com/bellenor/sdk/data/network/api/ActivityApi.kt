package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.activity.ApiActivitiesResponse
import com.bellenor.sdk.data.network.model.activity.ApiActivity
import com.bellenor.sdk.data.network.model.activity.ApiActivitySummariesResponse
import com.bellenor.sdk.data.network.model.activity.ApiActivitySummary
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.datetime.Clock
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * API for the activity endpoints under `core/v1/activities`.
 */
class ActivityApi(
    httpClient: HttpClient,
) : Api(httpClient) {

    /**
     * Fetches group activities.
     *
     * @param since Optional `since` filter; omitted from the request when `null`.
     * @param asc Sort ascending when `true`, descending when `false`.
     * @param max Maximum number of activities to return.
     * @return Parsed API activity collection response.
     * @throws ApiFailureException When the request does not succeed.
     */
    suspend fun getActivities(
        since: String?,
        asc: Boolean,
        max: Int = DEFAULT_MAX,
    ): ApiActivitiesResponse {
        val response = httpClient.get(GET_ACTIVITIES_PATH) {
            setApiRequestTag("GetActivities")
            // With a null since, no since parameter is sent at all, rather than an empty value.
            if (since != null) parameter(QUERY_SINCE, since)
            parameter(QUERY_ORDER, if (asc) QUERY_ORDER_ASC else QUERY_ORDER_DESC)
            // max is passed through without bounds checking. Callers that omit it get DEFAULT_MAX,
            // which is 100.
            parameter(QUERY_MAX, max)
        }

        // Error handling
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // 400..<500 covers 400 through 499. Only client errors have their body read for error
            // details.
            if (value in 400..<500) {
                val apiError = try {
                    // Parsing can fail if the body is not JSON, or if errorCode or usages is not
                    // an integer. The catch keeps the status code and falls back to an empty
                    // ApiError. The caller therefore always gets ApiFailureException for a 4xx
                    // response, never a parse error.
                    parseApiError(response.body<JsonObject>())
                } catch (_: Throwable) {
                    ApiError()
                }
                throw ApiFailureException(response.status, apiError)
            } else {
                // Failure outside the 4xx range carries no parsed error body
                throw ApiFailureException(response.status, ApiError())
            }
        }
        val activities = try {
            response.body<List<ApiActivity>>()
        } catch (jce: JsonConvertException) {
            // The conversion failure is reported and then rethrown unchanged. A malformed success
            // body therefore reaches the caller as JsonConvertException, not ApiFailureException.
            sentry.capture(jce)
            throw jce
        }
        // A missing or non-numeric header gives null rather than 0, so callers can tell "no count
        // sent" apart from a zero count.
        val unreadBadgeCount =
            response.headers[BADGE_COUNT_HEADER]?.toIntOrNull()
        return ApiActivitiesResponse(
            activities = activities,
            badgeCount = unreadBadgeCount,
        )
    }

    /**
     * Fetches group activity summaries.
     *
     * @param lang Language code for the summaries.
     * @return Parsed API activity summary collection response.
     * @throws ApiFailureException When the request does not succeed.
     */
    suspend fun getActivitySummaries(lang: String): ApiActivitySummariesResponse {
        val response = httpClient.get(GET_ACTIVITY_SUMMARIES_PATH) {
            setApiRequestTag("GetActivitySummaries")
            parameter(QUERY_LANG, lang)
        }

        // Error handling
        if (!response.status.isSuccess()) {
            val value = response.status.value
            if (value in 400..<500) {
                val apiError = try {
                    // The same rule applies here: a malformed or non-JSON 4xx body falls back to
                    // an empty ApiError.
                    parseApiError(response.body<JsonObject>())
                } catch (_: Throwable) {
                    ApiError()
                }
                throw ApiFailureException(response.status, apiError)
            } else {
                // Failure outside the 4xx range carries no parsed error body
                throw ApiFailureException(response.status, ApiError())
            }
        }
        val activities = try {
            response.body<List<ApiActivitySummary>>()
        } catch (jce: JsonConvertException) {
            // A malformed summary list is reported and rethrown as JsonConvertException.
            sentry.capture(jce)
            throw jce
        }
        // A missing or non-numeric header gives null here as well.
        val unreadBadgeCount =
            response.headers[BADGE_COUNT_HEADER]?.toIntOrNull()
        return ApiActivitySummariesResponse(
            summaries = activities,
            badgeCount = unreadBadgeCount,
        )
    }

    /**
     * Marks a specific activity as read.
     *
     * @param activityId The ID of the activity to mark as read.
     * @throws ApiFailureException When the request does not succeed.
     */
    suspend fun markActivitySummaryAsRead(activityId: String) {
        // For activityId "abc", the path is built as "core/v1/activities/abc/read". The id is
        // inserted as given.
        val response = httpClient.post(
            "$MARK_ACTIVITY_SUMMARY_AS_READ_PATH$activityId$MARK_ACTIVITY_SUMMARY_AS_READ_SUFFIX"
        ) {
            setApiRequestTag("ReadActivity")
            // The request always carries a JSON body. Here it is an empty object, {}.
            val emptyBody = buildJsonObject { }
            setBody(emptyBody)
        }

        if (!response.status.isSuccess()) {
            val value = response.status.value
            if (value in 400..<500) {
                val apiError = try {
                    parseApiError(response.body<JsonObject>())
                } catch (_: Throwable) {
                    ApiError()
                }
                throw ApiFailureException(response.status, apiError)
            } else {
                // Failure outside the 4xx range carries no parsed error body
                throw ApiFailureException(response.status, ApiError())
            }
        }
    }

    /**
     * Marks the activities as seen, sending the current time as timestamp.
     *
     * @throws ApiFailureException When the request does not succeed.
     */
    suspend fun markAsSeen() {
        val response = httpClient.post(MARK_AS_SEEN_PATH) {
            setApiRequestTag("MarkActivitiesAsSeen")
            setBody(
                buildJsonObject {
                    // Instant.toString gives an ISO-8601 UTC string, taken from the device clock
                    // at the moment the request is built.
                    put("timestamp", Clock.System.now().toString())
                }
            )
        }

        if (!response.status.isSuccess()) {
            val value = response.status.value
            if (value in 400..<500) {
                val apiError = try {
                    parseApiError(response.body<JsonObject>())
                } catch (_: Throwable) {
                    ApiError()
                }
                throw ApiFailureException(response.status, apiError)
            } else {
                // Failure outside the 4xx range carries no parsed error body
                throw ApiFailureException(response.status, ApiError())
            }
        }
    }

    /** Parses an API error payload from a JSON object. */
    private fun parseApiError(body: JsonObject): ApiError = ApiError(
        errorCode = body["errorCode"]?.jsonPrimitive?.int,
        errorKey = body["errorKey"]?.jsonPrimitive?.content,
        message = body["message"]?.jsonPrimitive?.content,
        info = body["info"] ?: body,
        usages = body["usages"]?.jsonPrimitive?.int ?: 0,
    )

    private companion object {
        const val GET_ACTIVITIES_PATH = "core/v1/activities"
        const val GET_ACTIVITY_SUMMARIES_PATH = "core/v1/activities/summary"
        const val MARK_ACTIVITY_SUMMARY_AS_READ_PATH = "core/v1/activities/"
        const val MARK_ACTIVITY_SUMMARY_AS_READ_SUFFIX = "/read"
        const val MARK_AS_SEEN_PATH = "core/v1/activities/checked"
        const val BADGE_COUNT_HEADER = "X-Bellenor-NotificationBadgeCount"
        const val QUERY_SINCE = "since"
        const val QUERY_ORDER = "order"
        const val QUERY_MAX = "max"
        const val QUERY_LANG = "lang"
        const val QUERY_ORDER_ASC = "asc"
        const val QUERY_ORDER_DESC = "desc"
        const val DEFAULT_MAX = 100
    }
}
