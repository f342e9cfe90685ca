/*
 * Sends usage events to the server as JSON POST requests to one usage path, one event kind per
 * method. Each method builds a request, runs it on the inherited client and returns normally only
 * when the status is 2xx. For any other status it throws ApiFailureException. Only 4xx replies
 * have their body parsed into an ApiError; other statuses carry an empty one.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpStatement
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import io.ktor.client.request.url

/**
 * Has no state of its own and uses the httpClient it passes to Api.
 */
class UsageApi(httpClient: HttpClient) : Api(httpClient) {

    /**
     * Takes no arguments, so every call sends the same type and action fields.
     */
    public suspend fun intendToCreateGroup() {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url("core/v1/usage")
        builder.jsonBody("IntendToCreateGroup") {
            put("type", "is_group_admin")
            put("action", "tapped")
        }
        // In Ktor, isSuccess covers only 200 to 299, so redirects count as failures too.
        val response = HttpStatement(builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // only client errors carry a parsable error body
            if (value < 400 || value >= 500) {
                // For example, a 503 is 500 or above and a 302 is below 400, so both throw here
                // with an empty ApiError and the body is never read.
                throw ApiFailureException(response.status, ApiError())
            }
            // Any decoding failure, such as a body that is not JSON or an errorCode that is not an
            // integer, falls back to an empty ApiError. The caller still gets the status.
            val error = try {
                val json = response.body<JsonObject>()
                // If the reply has no info key, the whole object is used as info. A missing usages
                // value becomes 0.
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
     * Sends groupId and action unchanged, with no checks. Failures are handled exactly as in
     * intendToCreateGroup.
     */
    public suspend fun promoteAppInGroup(groupId: String, action: String) {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url("core/v1/usage")
        builder.jsonBody("PromoteAppInGroup") {
            put("type", "promote_app_in_group")
            put("groupId", groupId)
            put("action", action)
        }
        val response = HttpStatement(builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // only client errors carry a parsable error body
            if (value < 400 || value >= 500) {
                // A 4xx reply such as 404 passes this check and goes on to body parsing.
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
    }

    /**
     * Sends only the type and groupId. A status outside 2xx throws through the same 4xx-only
     * parsing path.
     */
    public suspend fun tipFundraising(groupId: String) {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url("core/v1/usage")
        builder.jsonBody("TipFundraising") {
            put("type", "tip_fundraising")
            put("groupId", groupId)
        }
        val response = HttpStatement(builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // only client errors carry a parsable error body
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
    }
}
