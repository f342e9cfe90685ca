/*
 * Turns a Ktor response into a typed body or an ApiFailureException that carries the status and a
 * parsed ApiError. statusAndBodyOrThrow pairs the status with the result of bodyOrThrow. Both are
 * reified inline functions, so T stays available for deserialization at the call site.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

@PublishedApi
internal suspend inline fun <reified T> HttpResponse.statusAndBodyOrThrow(): Pair<HttpStatusCode, T> {
    return Pair(status, bodyOrThrow<T>())
}

/**
 * Retrieves the response body for a successful call, otherwise it checks failure responses, and
 * throws an [ApiFailureException] with the retrieved error, if the server provides one. Otherwise,
 * a default [ApiError] is used on the exception.
 */
@PublishedApi
internal suspend inline fun <reified T> HttpResponse.bodyOrThrow(): T {
    if (status.isSuccess()) {
        // When T is Unit (or a supertype such as Any), the cast succeeds and the body is never
        // read. Otherwise it yields null and the body is deserialized.
        return Unit as? T ?: try {
            body<T>()
        } catch (e: JsonConvertException) {
            // Conversion failures are reported and then rethrown unchanged.
            sentry.capture(e)
            throw e
        }
    } else {
        val apiError =
            if (status.value !in 400..499) {
                ApiError()
            } else {
                try {
                    val jsonObject: JsonObject = body()
                    // If there is no "info" key, the whole object becomes info, and a missing
                    // "usages" falls back to 0.
                    ApiError(
                        jsonObject["errorCode"]?.jsonPrimitive?.int,
                        jsonObject["errorKey"]?.jsonPrimitive?.content,
                        jsonObject["message"]?.jsonPrimitive?.content,
                        jsonObject["info"] ?: jsonObject,
                        jsonObject["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    // Any parse failure, such as a body that isn't JSON or a non-integer
                    // errorCode, falls back to the default error.
                    ApiError()
                }
            }
        throw ApiFailureException(status, apiError)
    }
}
