package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.RequestBuilders
import unnamed.RequestStatements

class BellenorApi(
    private val httpClient: HttpClient,
) : Api() {
    /**
     * Duplicate ids collapse into the set.
     */
    suspend fun getBellenorSeenRecipientIds(bellenorId: String): Set<String> {
        val path = "core/v1/seen/bellenor/$bellenorId"
        // Named request for the path, prepared on the client and executed
        val builder = RequestBuilders.build(path, "GetBellenorSeen")
        val response = RequestStatements.prepare(HttpMethod.Companion, builder, builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            // Only 4xx bodies are parsed; other failures carry an empty ApiError.
            val apiError = if (response.status.value in 400..499) {
                try {
                    val body = response.body<JsonObject>()
                    // info falls back to the whole body, and usages defaults to 0.
                    ApiError(
                        errorCode = body["errorCode"]?.jsonPrimitive?.int,
                        errorKey = body["errorKey"]?.jsonPrimitive?.content,
                        message = body["message"]?.jsonPrimitive?.content,
                        info = body["info"] ?: body,
                        usages = body["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    // Any parse failure, such as a non-object body or a non-numeric errorCode,
                    // still throws with the status and an empty ApiError.
                    ApiError()
                }
            } else ApiError()
            throw ApiFailureException(response.status, apiError)
        }
        return try {
            response.body<Set<String>>()
        } catch (e: JsonConvertException) {
            // A success body that cannot be decoded is reported, then rethrown.
            sentry.capture(e)
            throw e
        }
    }

}
