/*
 * Fetches the server's clock over HTTP and returns it as epoch milliseconds. Each call runs
 * through queryLock, a companion executor shared by every ClockApi instance. A non-success status
 * throws ApiFailureException, with error fields read only from 4xx JSON bodies; a success body is
 * decoded to ApiClock, and its time is parsed, passed to ServerTime.currentMillis and returned.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.ApiClock
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import com.bellenor.sdk.util.coroutine.SingleCoroutineSyncExecutor
import com.bellenor.sdk.util.time.ServerTime
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareGet
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.datetime.Instant
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class ClockApi(httpClient: HttpClient) : Api(httpClient) {
    companion object {
        private val queryLock = SingleCoroutineSyncExecutor<Long>()
    }

    suspend fun syncServerTime(): Long = queryLock.execute {
        val builder = newTaggedRequest("core/v1/clock", "QueryServerTime")
        val response = httpClient.prepareGet(builder).execute()
        if (!response.status.isSuccess()) {
            // Only 4xx responses carry a JSON error body worth parsing
            val apiError = if (response.status.value in 400..499) {
                try {
                    val json = response.body<JsonObject>()
                    // When there is no "info" key, the whole object becomes the info, and a
                    // missing "usages" counts as 0.
                    ApiError(
                        json["errorCode"]?.jsonPrimitive?.int,
                        json["errorKey"]?.jsonPrimitive?.content,
                        json["message"]?.jsonPrimitive?.content,
                        json["info"] ?: json,
                        json["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    // Any failure reading or decoding the body falls back to an empty ApiError, so
                    // the status is still thrown.
                    ApiError()
                }
            } else {
                ApiError()
            }
            throw ApiFailureException(response.status, apiError)
        }
        val clock = try {
            response.body<ApiClock>()
        } catch (e: JsonConvertException) {
            // Decoding failures are reported to sentry, then rethrown unchanged.
            sentry.capture(e)
            throw e
        }
        // For example, "1970-01-01T00:00:01Z" parses to 1000, which is both stored and returned.
        Instant.parse(clock.time).toEpochMilliseconds().also {
            ServerTime.currentMillis(it)
        }
    }
}
