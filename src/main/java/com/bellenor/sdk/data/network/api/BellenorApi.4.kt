package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import unnamed.RequestBodies

class BellenorApi : Api() {

    /**
     * Adds recipients to the bellenor.
     *
     * The group and its subgroups are only sent when both [groupId] and [subgroupIds] are
     * non-empty. The member, guardian and profile lists are always sent, empty when null.
     *
     * Returns the bellenor object after intended recipients are added.
     *
     * @param bellenorId id of the bellenor.
     * @param groupId The ID of the group whose subgroups will be addressed.
     * @param subgroupIds IDs of group's subgroups to be added to the recipients of the bellenor.
     * @param memberIds IDs of the group members to be added to the recipients of the bellenor.
     * @param guardians If non null, list of references specifying the guardians to be added to the
     *   bellenor recipients.
     * @param profiles If non-null, list of references specifying the participants to be added to
     *   the bellenor recipients.
     * @throws ApiFailureException if the server answers with an error status.
     */
    suspend fun addRecipients(
        bellenorId: String,
        groupId: String?,
        subgroupIds: Set<String>?,
        memberIds: Set<String>?,
        guardians: Set<ProfileReference>?,
        profiles: Set<ProfileReference>?,
    ): ApiBellenor {
        val tag = "AddBellenorRecipients"
        // bellenorId is inserted into the path as given.
        val url = "core/v1/sponds/$bellenorId/recipients"

        val response = httpClient.post(url) {
            // Starts the JSON body of the request tagged with the operation name.
            val body = RequestBodies.newJsonObject(this, tag).apply {
                if (groupId?.isNotEmpty() == true) {
                    // A group with no subgroups is left out entirely rather than sent with an
                    // empty "subGroups" array.
                    if (!subgroupIds.isNullOrEmpty()) {
                        putJsonObject("group") {
                            put("id", groupId)
                            putJsonArray("subGroups") {
                                subgroupIds.forEach { id ->
                                    addJsonObject { put("id", id) }
                                }
                            }
                        }
                    }
                }

                // These three arrays are always present in the body, even when empty.
                putJsonArray("groupMembers") { memberIds?.forEach { add(it) } }

                putJsonArray("guardians") {
                    guardians?.forEach { guardian -> add(guardian.toJsonObject()) }
                }

                putJsonArray("profiles") {
                    profiles?.forEach { profile -> add(profile.toJsonObject()) }
                }
            }.build()
            setBody(body)
        }

        // Any status outside 200..299 counts as a failure, including redirects, which then fall
        // through to the empty ApiError below.
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only client errors carry an error description in the body.
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // A body that is not a JSON object, or has a field of the wrong type, yields an empty
            // ApiError, so the caller still gets ApiFailureException with the status rather than a
            // parse error.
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

        try {
            // Only conversion failures are reported to Sentry; they are rethrown afterwards, so
            // callers still see them.
            return response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }
}
