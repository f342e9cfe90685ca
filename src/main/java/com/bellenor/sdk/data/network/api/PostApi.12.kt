package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.badge.ApiPostBadgeCounts
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.GeneralHelpers
import unnamed.ShapeAndRequestHelpers

class PostApi : Api() {
    suspend fun generatePostNagLink(postId: String): String {
        val builder = GeneralHelpers.buildRequest("core/v1/posts/$postId/nagLink", "GeneratePostNagLink")
        val response = ShapeAndRequestHelpers.prepareStatement(HttpMethod.Companion, builder, builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            // Only 4xx responses are read for an error body
            if (response.status.value !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Any failure reading or parsing the error body falls back to an empty ApiError, so
            // the status code is still thrown. "info" defaults to the whole body and "usages" to
            // 0.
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
            // Only conversion failures are reported before rethrowing. Other exceptions propagate
            // unreported.
            sentry.capture(e)
            throw e
        }
        // The !! throws if the body has no "url" key, and jsonPrimitive throws if "url" is an
        // object or array.
        return json["url"]!!.jsonPrimitive.content
    }

    suspend fun getBadgeCounts(): ApiPostBadgeCounts {
        val builder = GeneralHelpers.buildRequest("core/v1/posts/badge", "GetPostBadgeCounts")
        val response = ShapeAndRequestHelpers.prepareStatement(HttpMethod.Companion, builder, builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            // Only 4xx responses are read for an error body
            if (response.status.value !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }
            // The error body is parsed the same way as in generatePostNagLink.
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
        // The counts come from response headers, not the body. A missing header gives null, but a
        // header value that is not an integer makes toInt throw NumberFormatException.
        return ApiPostBadgeCounts(
            headers["X-Bellenor-PostBadgeCount"]?.toInt(),
            headers["X-Bellenor-PollBadgeCount"]?.toInt(),
            headers["X-Bellenor-PaymentBadgeCount"]?.toInt(),
            headers["X-Bellenor-SubscriptionBadgeCount"]?.toInt(),
            headers["X-Bellenor-InstalmentsDueBadgeCount"]?.toInt(),
        )
    }
}
