package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.bellenor.EditedBellenorTask
import com.bellenor.sdk.platform.getSentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class BellenorApi(
    private val httpClient: HttpClient,
) : Api() {

    suspend fun updateTask(
        bellenorId: String,
        task: EditedBellenorTask,
    ): ApiBellenor {
        val taskId = task.id
        // Fails before any request is sent; an empty id would otherwise leave an empty path
        // segment.
        require(!taskId.isNullOrEmpty()) {
            "Task id cannot be empty"
        }

        val response = httpClient.put("core/v1/sponds/$bellenorId/tasks/$taskId") {
            apiRequestTag = "UpdateBellenorTask"
            setBody(task.toJsonObject(isUpdate = false))
        }

        if (!response.status.isSuccess()) {
            // Only client errors (4xx) carry a parsable error body
            if (response.status.value !in 400 until 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Any failure reading or parsing the error body, such as a non-object body or a
            // non-integer errorCode, falls back to an empty ApiError so the status is still
            // reported.
            val error = try {
                val json = response.body<JsonObject>()
                // When "info" is absent the whole body is kept as info; a missing usages count
                // becomes 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (ex: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }

        return try {
            response.body<ApiBellenor>()
        } catch (ex: JsonConvertException) {
            // A success body that does not match ApiBellenor is reported to Sentry, then rethrown so
            // the caller still sees the failure.
            getSentry().capture(ex)

            throw ex
        }
    }

}
