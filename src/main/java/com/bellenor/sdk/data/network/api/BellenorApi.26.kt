package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.HttpStatements
import unnamed.RequestBuilders

public class BellenorApi : Api() {
    public suspend fun getBellenor(bellenorId: String, updatedTimestamp: Long?, includeComments: Boolean): ApiBellenor {
        val route = "core/v1/sponds/$bellenorId"
        val builder = RequestBuilders.create(route, "GetBellenor")
        // False is never sent; the parameter is simply omitted.
        if (includeComments) {
            builder.parameter(key = "includeComments", value = includeComments)
        }
        updatedTimestamp?.also { timestamp ->
            builder.header(key = "X-Bellenor-LastUpdateTime", value = timestamp)
        }
        val statement = HttpStatements.prepare(HttpMethod.Companion, builder, builder, httpClient)
        val response = statement.execute()

        if (!response.status.isSuccess()) {
            // Only 4xx bodies are read for error details; 5xx and other non-success statuses
            // always get an empty ApiError.
            throw if (response.status.value in 400..499) {
                // Client errors carry a JSON error description; fall back to an empty error if it can't be read
                val apiError =
                    runCatching { response.body<JsonObject>() }
                    .map {
                        // Any failure here, including a non-integer errorCode or usages, discards
                        // the whole body and yields an empty ApiError. A missing info falls back
                        // to the entire object.
                        ApiError(
                            errorCode = it["errorCode"]?.jsonPrimitive?.int,
                            errorKey = it["errorKey"]?.jsonPrimitive?.content,
                            message = it["message"]?.jsonPrimitive?.content,
                            info = it["info"] ?: it,
                            usages = it["usages"]?.jsonPrimitive?.int ?: 0,
                        )
                    }
                    .getOrDefault(ApiError())

                ApiFailureException(response.status, apiError)
            } else ApiFailureException(response.status, ApiError())
        }

        try {
            return response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            // Reported, then rethrown, so callers still see the parse failure.
            sentry.capture(e)
            throw e
        }
    }
}
