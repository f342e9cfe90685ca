package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiTaskTemplate
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.domain.model.bellenor.EditedBellenorTask
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class BellenorApi : Api() {
    suspend fun updateTaskTemplate(
        groupId: String,
        templateId: String,
        template: ApiTaskTemplate,
    ): ApiTaskTemplate {
        val response = httpClient.request {
            method = HttpMethod.Put
            url("core/v1/tasks/templates/$groupId/$templateId")
            setApiRequestTag("UpdateTaskTemplate")
            setBody(template)
        }
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Any non-success status outside 400–499 (5xx, or 3xx if not followed) throws at once
            // with an empty ApiError, without reading the body.
            if (value < 400 || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error description; fall back to an empty error if it can't be read.
            val error = try {
                val json = response.body<JsonObject>()
                // A missing "info" falls back to the whole error object, and a missing "usages"
                // becomes 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // Any read or parse failure, such as a non-integer "errorCode", still ends in an
                // ApiFailureException with the original status.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            response.body<ApiTaskTemplate>()
        } catch (e: JsonConvertException) {
            // Deserialization failures are reported and then rethrown, so callers still see the
            // failure.
            sentry.capture(e)
            throw e
        }
    }

    private fun toJsonObject(
        tasks: List<EditedBellenorTask>,
        isUpdate: Boolean,
    ): JsonObject =
        buildJsonObject {
            putJsonArray("openTasks") {
                // Only OPEN and ASSIGNED tasks are sent; any other type is dropped. Input order is
                // kept within each array.
                for (task in tasks.filter { it.taskType == BellenorTaskType.OPEN }) {
                    add(toJsonObject(task, isUpdate))
                }
            }
            putJsonArray("assignedTasks") {
                for (task in tasks.filter { it.taskType == BellenorTaskType.ASSIGNED }) {
                    add(toJsonObject(task, isUpdate))
                }
            }
        }

    private fun toJsonObject(
        task: EditedBellenorTask,
        isUpdate: Boolean,
    ): JsonObject =
        buildJsonObject {
            // A null or empty id is sent as no "id" key at all.
            if (!task.id.isNullOrEmpty()) put("id", task.id)
            put("name", task.name)
            put("description", task.description)
            put("type", task.taskType.toProtocolString())
            put("adultsOnly", task.adultsOnly)
            put("limit", task.limitCount)
            // The delete, update and saveTemplate flags are only ever sent as true; when false the
            // key is absent.
            if (task.delete) put("delete", true)
            if (isUpdate) put("update", true)
            if (task.saveAsTemplate) put("saveTemplate", true)
            // The whole "assignments" object is left out unless at least one list is non-empty.
            // When it is sent, all three arrays are present, with empty or null lists as [].
            if (task.assignmentRemovedIds.isNullOrEmpty().not() ||
                task.assignmentMemberIds.isNullOrEmpty().not() ||
                task.assignmentProfiles.isNullOrEmpty().not()
            ) {
                putJsonObject("assignments") {
                    putJsonArray("remove") {
                        task.assignmentRemovedIds?.forEach { add(it) }
                    }
                    putJsonArray("memberIds") {
                        task.assignmentMemberIds?.forEach { add(it) }
                    }
                    putJsonArray("profiles") {
                        task.assignmentProfiles?.forEach { add(toJsonObject(it)) }
                    }
                }
            }
        }

    /**
     * Null or empty fields are left out, so a reference with none set becomes {}.
     */
    private fun toJsonObject(profileReference: ProfileReference): JsonObject =
        buildJsonObject {
            if (!profileReference.profileId.isNullOrEmpty()) {
                put("profileId", profileReference.profileId)
            }
            if (!profileReference.phoneNumber.isNullOrEmpty()) {
                put("phoneNumber", profileReference.phoneNumber)
            }
            if (!profileReference.email.isNullOrEmpty()) {
                put("email", profileReference.email)
            }
        }
}
