package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlin.reflect.typeOf

class PostApi : Api() {

    suspend fun sendPostNag(postId: String, text: String, membershipIds: Set<String>) {
        httpClient.post("core/v1/posts/$postId/nag") {
            logCall("SendPostNag")
            setBody(buildJsonObject {
                put("text", text)
                // A Set is passed, so the recipients array never holds a duplicate membership id.
                putJsonArray("recipients") { membershipIds.forEach { add(it) } }
            })
        }.expectSuccess()
    }

    suspend fun unmutePost(postId: String) {
        httpClient.post("core/v1/posts/$postId/muted") {
            logCall("MutePost")
            setBody(buildJsonObject {
                put("value", false)
            })
        }.expectSuccess()
    }

    // Throws ApiFailureException for a failed response; only 4xx bodies are read for error details.
    private suspend fun HttpResponse.expectSuccess() {
        if (status.isSuccess()) return
        // Non-4xx failures (such as 5xx) skip body parsing and carry an empty ApiError.
        if (status.value !in 400..499) {
            throw ApiFailureException(status, ApiError())
        }
        // A null body fails the cast, and a non-numeric "errorCode" or "usages" throws inside
        // parseApiError; both are caught here and fall back to an empty ApiError, so the status is
        // always reported.
        val error = try {
            parseApiError(call.bodyNullable(TypeInfo(JsonObject::class, typeOf<JsonObject>())) as JsonObject)
        } catch (e: Throwable) {
            ApiError()
        }
        throw ApiFailureException(status, error)
    }

    private fun parseApiError(body: JsonObject): ApiError {
        val errorCode = body["errorCode"]?.jsonPrimitive?.int
        val errorKey = body["errorKey"]?.jsonPrimitive?.content
        val message = body["message"]?.jsonPrimitive?.content
        // Without an "info" field, the whole error body is kept as info, so callers still see any
        // unrecognized fields.
        val info = body["info"] ?: body
        val usages = body["usages"]?.jsonPrimitive?.int ?: 0

        return ApiError(
            errorCode = errorCode,
            errorKey = errorKey,
            message = message,
            info = info,
            usages = usages,
        )
    }
}
