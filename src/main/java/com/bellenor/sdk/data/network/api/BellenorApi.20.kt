package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.GeneralHelpers
import unnamed.ShapeAndRequestHelpers

class BellenorApi : Api() {

    suspend fun generateBellenorNagLink(bellenorId: String): String {
        val url = "core/v1/sponds/$bellenorId/nagLink"
        val client = httpClient
        val builder = GeneralHelpers.requestBuilder(url, "GenerateBellenorNagLink")
        val response = ShapeAndRequestHelpers.prepareStatement(HttpMethod.Companion, builder, builder, client).execute()
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only 4xx responses have their body read; any other failure status, such as a 5xx,
            // throws with an empty ApiError.
            if (code !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error description; fall back to an empty error if it can't be read
            val error = try {
                val body = response.body<JsonObject>()
                // When "info" is absent the whole body becomes the info, and "usages" defaults to
                // 0.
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
        val body = try {
            response.body<JsonObject>()
        } catch (e: JsonConvertException) {
            // A successful status with an unreadable body is reported to sentry, then rethrown to
            // the caller.
            sentry.capture(e)
            throw e
        }
        // A missing "url" key throws NullPointerException.
        return body["url"]!!.jsonPrimitive.content
    }

}
