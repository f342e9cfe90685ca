package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

import unnamed.GeneralHelpers
import unnamed.PathBuilderUtils
import unnamed.UtilityHelpers

@Suppress("UNUSED", "RedundantSuspendModifier", "unused")
class BellenorApi : Api() {

    /**
     * Returns normally only on a 2xx response; otherwise throws ApiFailureException.
     */
    suspend fun markSpondsAsSeen(bellenorIds: Collection<String>) {
        val path = "core/v1/seen/sponds"
        val client = httpClient
        val request = HttpRequestBuilder().apply {
            UtilityHelpers.setPostRequestUrl(HttpMethod.Companion, this, this, path)
            setApiRequestTag("MarkSpondsAsSeen")
            // The body is a bare JSON array of ids, e.g. ["a","b"]. An empty collection still
            // sends [].
            val payload = buildJsonArray {
                bellenorIds.forEach { elt -> add(elt) }
            }
            setBody(payload)
        }
        val clientResponse: HttpResponse =
            PathBuilderUtils.createPostStatement(HttpMethod.Companion, request, request, client).execute()
        if (!clientResponse.status.isSuccess()) {
            // Only 4xx responses carry an error body worth parsing
            val apiError =
                if (clientResponse.status.value in 400..499)
                    // Parsing can fail on a non-JSON body or a non-integer errorCode or usages.
                    // Any such failure yields an empty ApiError, so the HTTP status still reaches
                    // the caller.
                    runCatching {
                        // When the body has no "info" key, the whole body object is kept as info.
                        // A missing "usages" counts as 0.
                        clientResponse.body<JsonObject>().let { json ->
                            ApiError(
                                errorCode = json["errorCode"]?.jsonPrimitive?.int,
                                errorKey = json["errorKey"]?.jsonPrimitive?.content,
                                message = json["message"]?.jsonPrimitive?.content,
                                info = (json["info"] ?: json),
                                usages = json["usages"]?.jsonPrimitive?.int ?: 0
                            )
                        }
                    }.getOrElse {
                        ApiError()
                    }
                else
                    ApiError()
            // Every status outside 200..299 throws, including 5xx, which carries an empty
            // ApiError.
            val exception = ApiFailureException(clientResponse.status, apiError)
            throw exception
        }
    }

    suspend fun muteBellenor(bellenorId: String, muted: Boolean) {
        // bellenorId is placed into the path as given, between the two fixed segments.
        val path = "core/v1/sponds/" + bellenorId + "/muted"
        val client = httpClient
        val request = HttpRequestBuilder().apply {
            GeneralHelpers.setPutMethodAndUrl(HttpMethod.Companion, this, this, path)
            setApiRequestTag("MuteBellenor")
            // Sends {"value": true} to mute and {"value": false} to unmute.
            val payload = buildJsonObject {
                put("value", muted)
            }
            setBody(payload)
        }
        val clientResponse: HttpResponse =
            GeneralHelpers.newPutStatement(HttpMethod.Companion, request, request, client).execute()
        if (!clientResponse.status.isSuccess()) {
            // Only 4xx responses carry an error body worth parsing
            val apiError =
                if (clientResponse.status.value in 400..499)
                    // Same fallback as in markSpondsAsSeen: a body that does not parse yields an
                    // empty ApiError.
                    runCatching {
                        clientResponse.body<JsonObject>().let { json ->
                            ApiError(
                                errorCode = json["errorCode"]?.jsonPrimitive?.int,
                                errorKey = json["errorKey"]?.jsonPrimitive?.content,
                                message = json["message"]?.jsonPrimitive?.content,
                                info = (json["info"] ?: json),
                                usages = json["usages"]?.jsonPrimitive?.int ?: 0
                            )
                        }
                    }.getOrElse {
                        ApiError()
                    }
                else
                    ApiError()
            val exception = ApiFailureException(clientResponse.status, apiError)
            throw exception
        }
    }
}
