package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import unnamed.GeneralHelpers

class BellenorApi : Api() {

    suspend fun registerBellenorAttendance(
        bellenorId: String,
        attendanceMap: Map<String, AttendanceStatus>
    ): Map<String, AttendanceStatus> {
        val response = httpClient.post(GeneralHelpers.concatAfterCheck(null, "core/v1/sponds/", bellenorId, "/attendance")) {
            // Hands the operation name to the request builder.
            GeneralHelpers.newTaggedJsonBuilder(this, "RegisterBellenorAttendance")
            setBody(buildJsonObject {
                // Each user id maps to the enum constant's name. An empty map sends {}.
                attendanceMap.forEach { put(it.key, it.value.name) }
            })
        }

        if (!response.status.isSuccess())
            // Only 400–499 responses have their body read. Any other non-success status gets an
            // empty ApiError.
            throw if (response.status.value in 400..<500)
                ApiFailureException(
                    response.status,
                    // Client errors carry a JSON error body; an unreadable one falls back to an empty error.
                    try {
                        val errorJson = response.body<JsonObject>()
                        ApiError(
                            errorJson["errorCode"]?.jsonPrimitive?.int,
                            errorJson["errorKey"]?.jsonPrimitive?.content,
                            errorJson["message"]?.jsonPrimitive?.content,
                            errorJson["info"] ?: errorJson,
                            errorJson["usages"]?.jsonPrimitive?.int ?: 0
                        )
                    } catch (throwable: Throwable) {
                        // A body that fails to read or parse, such as a non-integer errorCode,
                        // still throws with the HTTP status.
                        ApiError()
                    }
                )
            else ApiFailureException(response.status, ApiError())

        return try {
            return response.body()
        } catch (jsonConvertException: JsonConvertException) {
            // A response body that does not match the expected map is reported to Sentry, then
            // rethrown so the caller still sees the failure.
            sentry.capture(jsonConvertException)
            throw jsonConvertException
        }
    }

}
