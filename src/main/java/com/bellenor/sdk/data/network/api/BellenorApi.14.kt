package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.call.body
import io.ktor.client.request.prepareDelete
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class BellenorApi : Api() {

    /**
     * Returns normally on any 2xx or a 404; every other status ends in ApiFailureException.
     */
    suspend fun deleteComment(bellenorId: String, commentId: String) {
        try {
            val path = "core/v1/sponds/$bellenorId/comments/$commentId"
            val response = httpClient.prepareDelete(path) {
                setApiRequestTag("DeleteBellenorComment")
                method = HttpMethod.Delete
            }.execute()
            if (response.status.isSuccess()) {
                return
            }
            // Only 4xx responses carry an error body worth parsing
            if (response.status.value !in 400 until 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
                // A missing "info" keeps the whole body as info; a missing "usages" counts as 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0
                )
            } catch (e: Throwable) {
                // An unreadable body still raises the failure, with an empty ApiError, so the
                // status is kept.
                ApiError()
            }
            // Caught just below, where a 404 is dropped.
            throw ApiFailureException(response.status, error)
        } catch (e: ApiFailureException) {
            // A comment that no longer exists counts as deleted
            if (e.status != HttpStatusCode.NotFound) {
                throw e
            }
        }
    }

}
