/*
 * Sends this SDK's event requests over the shared Ktor HttpClient and turns each response into an
 * API model or an ApiFailureException. Most public suspend methods follow one path: build a
 * request on a relative core/v1 path with an operation tag, send it, and on a 2xx status decode
 * the body into the return type, reporting a JsonConvertException through sentry.capture before
 * rethrowing it. A 4xx status has its JSON body read into an ApiError, and any other non-success
 * status throws with an empty ApiError. Private toJsonObject helpers build the
 * kotlinx.serialization bodies for edited events, tasks and profile references; the EditedBellenor
 * one writes fields on create but only changed fields on update. No mutable state is kept between
 * calls, and supportedServerVersions is set once in init.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.mapper.toJsonObject
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import io.ktor.client.HttpClient
import kotlin.reflect.KProperty
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.data.network.model.bellenor.ApiBellenorAttendance
import com.bellenor.sdk.data.network.model.bellenor.ApiSpotlightPlayers
import com.bellenor.sdk.data.network.model.bellenor.ApiTaskTemplate
import com.bellenor.sdk.data.network.model.bellenor.ApiUpcomingBellenor
import com.bellenor.sdk.data.network.model.bellenor.match.ApiMatchResultImage
import com.bellenor.sdk.data.network.model.comment.ApiComment
import com.bellenor.sdk.data.network.model.payment.ApiEventPaymentDetails
import com.bellenor.sdk.data.network.model.payment.ApiPaymentReceipt
import com.bellenor.sdk.data.network.model.weather.ApiWeather
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.model.bellenor.BellenorAttendanceFilter
import com.bellenor.sdk.domain.model.bellenor.BulkInviteRequest
import com.bellenor.sdk.domain.model.bellenor.EditedBellenorTask
import com.bellenor.sdk.domain.model.bellenor.match.EditedMatchConfirmationRecipient
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRequest
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.domain.model.comment.NewComment
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.platform.sentry
import com.bellenor.sdk.util.SystemUtil
import com.bellenor.sdk.util.json.JSON
import com.bellenor.sdk.util.time.atStartOfDay
import com.bellenor.sdk.util.time.now
import com.google.gson.Gson
import io.ktor.client.call.body
import io.ktor.client.content.ProgressListener
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.prepareDelete
import io.ktor.client.request.prepareGet
import io.ktor.client.request.preparePost
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.put
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import io.ktor.util.AttributeKey
import io.ktor.util.reflect.typeInfo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toInstant
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

/**
 * The HttpClient is passed to the Api base, and every method here sends through the inherited
 * httpClient. Anything that applies to all requests, such as a base URL for the relative core/v1
 * paths used throughout, has to come from that client's own configuration.
 */
internal class BellenorApi(httpClient: HttpClient) : Api(httpClient) {
    // Builds the JSON body for an edited Bellenor: on create every field is written,
    // on update only the fields that have changed.
    private fun EditedBellenor.toJsonObject(isUpdate: Boolean): JsonObject = buildJsonObject {
        // Most keys follow the rule !isUpdate || changed(property). On create the key is written
        // whatever its value; on update it is written only when isChanged reports that property as
        // edited. Example: an update where only heading was edited produces a body holding just
        // the heading key, unless one of the blocks below adds a key under its own rule.
        if (!isUpdate || changed(EditedBellenor::startTime)) {
            put("startTimestamp", startTime.toString())
        }
        if (!isUpdate || changed(EditedBellenor::endTime)) {
            put("endTimestamp", endTime.toString())
        }
        if (!isUpdate || changed(EditedBellenor::openEnded)) {
            put("openEnded", openEnded)
        }
        if (!isUpdate || changed(EditedBellenor::heading)) {
            put("heading", heading)
        }
        if (!isUpdate || changed(EditedBellenor::autoAccept)) {
            put("autoAccept", autoAccept)
        }
        if (!isUpdate || changed(EditedBellenor::meetPriorMinutes)) {
            // The JSON keys are wire names and several differ from the property names:
            // meetPriorMinutes goes out as meetupPrior, maxJoin as maxAccepted, deadline as
            // rsvpDate and hostProfileIds as owners. Renaming a property does not change the key,
            // but editing a key string here does.
            put("meetupPrior", meetPriorMinutes)
        }
        if (!isUpdate || changed(EditedBellenor::type)) {
            put("type", type.toProtocolString())
        }
        if (!isUpdate || changed(EditedBellenor::maxJoin)) {
            put("maxAccepted", maxJoin)
        }
        if (!isUpdate || changed(EditedBellenor::participantsHidden)) {
            put("participantsHidden", participantsHidden)
        }
        if (!isUpdate || changed(EditedBellenor::commentsDisabled)) {
            put("commentsDisabled", commentsDisabled)
        }
        // Nullable fields use a stricter rule on create: inviteTime is written only when it is
        // set. On update, a change to null still writes the key, and put with a null String writes
        // JSON null. An update can therefore send inviteTime: null, while a create never sends it.
        if ((!isUpdate && inviteTime != null) || changed(EditedBellenor::inviteTime)) {
            put("inviteTime", inviteTime?.toString())
        }
        // deadline follows the same nullable rule as inviteTime but goes out under the key
        // rsvpDate. On create a null deadline is left out; on update, clearing it sends rsvpDate:
        // null.
        if ((!isUpdate && deadline != null) || changed(EditedBellenor::deadline)) {
            put("rsvpDate", deadline?.toString())
        }
        if (!isUpdate || changed(EditedBellenor::visibility)) {
            put("visibility", visibility.toProtocol())
        }
        if (!isUpdate || changed(EditedBellenor::autoReminderType)) {
            // autoReminderType is sent as its enum constant name, unlike type and visibility,
            // which go through conversion functions. Renaming one of that enum's constants
            // therefore changes the value sent.
            put("autoReminderType", autoReminderType.name)
        }
        // On create an empty description is left out of the body. On update, an edit that empties
        // it still passes changed(), so the key is sent as an empty string.
        if ((!isUpdate && description.isNotEmpty()) || changed(EditedBellenor::description)) {
            put("description", description)
        }
        // On create the picture needs to be non-null and non-empty to be considered. On update any
        // edit qualifies, including a change to null or to an empty string.
        if ((!isUpdate && !picture.isNullOrEmpty()) || changed(EditedBellenor::picture)) {
            // A null picture falls back to a text that starts with http, so it passes this check
            // and put writes picture: null. Any non-null value that does not start with http,
            // including an empty string, is dropped and the key left out. Example: an update
            // changing picture to null sends picture: null.
            if ((picture ?: "https://").startsWith("http")) {
                put("picture", picture)
            }
        }
        // The id is written only when it is non-null and non-empty. An update that changes it to
        // null or to an empty string therefore sends nothing for this key.
        if (!isUpdate || changed(EditedBellenor::availabilityRequestId)) {
            availabilityRequestId?.let {
                if (it.isNotEmpty()) {
                    put("availabilityRequestId", availabilityRequestId)
                }
            }
        }
        // Recipients are sent only on create; an update body never contains a recipients key.
        // Later recipient changes go through addRecipients and removeRecipient instead.
        if (!isUpdate) {
            // This local copy shadows the property so that the null checks below smart-cast. That
            // lets recipients.subgroupIds, recipients.profiles and recipients.guardians be used
            // without further null handling inside the builder lambdas.
            val recipients = recipients
            putJsonObject("recipients") {
                putJsonObject("group") {
                    put("id", groupId)
                    // The group object with its id is written on every create, but subGroups is
                    // added only when recipients is non-null and its subgroup set is non-empty.
                    // The comparison with true is what rejects the null case.
                    if (recipients?.subgroupIds?.isNotEmpty() == true) {
                        putJsonArray("subGroups") {
                            for (i in recipients.subgroupIds) {
                                addJsonObject { put("id", i) }
                            }
                        }
                    }
                }
                // groupMembers is always present on create. It is an empty array when recipients
                // or memberIds is null, and member ids are written as plain strings.
                putJsonArray("groupMembers") {
                    recipients?.memberIds?.let {
                        for (j in it) {
                            add(j)
                        }
                    }
                }
                // isEmpty() == false is true only when both recipients and profiles are non-null
                // and the list has at least one entry. A null or empty list leaves the profiles
                // key out entirely, and guardians below follow the same rule.
                if (recipients?.profiles?.isEmpty() == false) {
                    putJsonArray("profiles") {
                        for (i in recipients.profiles) {
                            add(toJsonObject(i))
                        }
                    }
                }
                if (recipients?.guardians?.isEmpty() == false) {
                    putJsonArray("guardians") {
                        for (i in recipients.guardians) {
                            add(toJsonObject(i))
                        }
                    }
                }
            }
        }
        // On create a null location is left out. On update an edit to null writes JSON null
        // explicitly, and a non-null location is sent as the object its own toJsonObject builds.
        if (!isUpdate || changed(EditedBellenor::location)) {
            val location = location
            if (location != null) {
                put("location", location.toJsonObject())
            } else if (isUpdate) {
                put("location", JsonNull)
            }
        }
        // On create attachments are sent only when the list is non-empty. On update any edit sends
        // the whole current list, so an edit that empties it sends an empty array.
        if ((!isUpdate && attachments.isNotEmpty()) || changed(EditedBellenor::attachments)) {
            val multimediaArray: JsonArray = buildJsonArray {
                for (attachment in attachments) {
                    val jsonObject: JsonObject
                    // An empty id marks an attachment with no server id yet, and it gets the full
                    // title, media, mediaType and type payload. An attachment that already has an
                    // id is sent with only its id and title. Example: one new and one existing
                    // attachment yield a four-field object followed by a two-field object, in list
                    // order.
                    if (attachment.id.isEmpty()) {
                        jsonObject = buildJsonObject {
                            put("title", attachment.title)
                            put("media", attachment.mediaUrl)
                            put("mediaType", attachment.mediaType)
                            put("type", attachment.type.toProtocolInt())
                        }
                    } else {
                        jsonObject = buildJsonObject {
                            put("id", attachment.id)
                            put("title", attachment.title)
                        }
                    }
                    add(jsonObject)
                }
            }
            put("attachments", multimediaArray)
        }
        // Each host profile id becomes an object with a single id field under owners. On update,
        // an edit that empties hostProfileIds sends an empty owners array.
        if ((!isUpdate && hostProfileIds.isNotEmpty()) || changed(EditedBellenor::hostProfileIds)) {
            val ownersArray: JsonArray = buildJsonArray {
                for (hostProfileId in hostProfileIds) {
                    addJsonObject {
                        put("id", hostProfileId)
                    }
                }
            }
            put("owners", ownersArray)
        }

        // Payment has three outcomes. A valid payment is sent in full. On update a null payment
        // becomes an object with amount 0. A non-null payment that fails isValid sends nothing, on
        // create as on update.
        if (!isUpdate || changed(EditedBellenor::payment)) {
            val payment = payment
            // isValid decides whether the seven payment fields are sent at all, so a payment it
            // rejects leaves the payment key out of the body.
            if (payment != null && payment.isValid()) {
                val paymentObject = buildJsonObject {
                    put("accountId", payment.accountId)
                    put("accountName", payment.accountName)
                    put("provider", payment.provider)
                    put("currency", payment.currency)
                    put("amount", payment.amount)
                    put("total", payment.total)
                    put("payerPaysFee", payment.isPayerPaysFee)
                }
                put("payment", paymentObject)
            } else if (isUpdate && payment == null) {
                val paymentObject = buildJsonObject {
                    put("amount", 0)
                }
                put("payment", paymentObject)
            }
        }
        // Tasks are split into openTasks and assignedTasks by the list helper below. On update
        // each task object also carries update: true; an update that empties the list sends two
        // empty arrays.
        if ((!isUpdate && tasks.isNotEmpty()) || changed(EditedBellenor::tasks)) {
            put("tasks", toJsonObject(tasks, isUpdate))
        }
        // matchInfo uses the same pattern as location. It is omitted on create when null, sent as
        // an object when set, and on update an edit to null writes matchInfo: null.
        if ((!isUpdate && matchInfo != null) || changed(EditedBellenor::matchInfo)) {
            val matchInfo = matchInfo
            if (matchInfo != null) {
                val matchInfoObject = buildJsonObject {
                    put("teamName", matchInfo.teamName)
                    put("opponentName", matchInfo.opponentName)
                    put("type", matchInfo.type.name)
                    put("teamColour", matchInfo.teamColour)
                    put("opponentColour", matchInfo.opponentColour)
                }
                put("matchInfo", matchInfoObject)
            } else if (isUpdate) {
                put("matchInfo", JsonNull)
            }
        }
    }

    /**
     * Passes a property reference such as EditedBellenor::heading to isChanged, so that the update
     * branches above can name each field in one short call.
     */
    private fun EditedBellenor.changed(field: KProperty<*>): Boolean = isChanged(field)

    /**
     * Accepts the host role of a bellenor, for the given profile when one is set.
     * A client-error response body is turned into an [ApiError].
     */
    suspend fun acceptHost(
        bellenorId: String,
        profileId: String?,
    ) {
        // A null or an empty profileId both select the shorter path, so an empty id never leaves a
        // trailing slash. Otherwise the profile id becomes the last path segment.
        val path =
            if (profileId.isNullOrEmpty()) {
                "core/v1/sponds/$bellenorId/acceptHost"
            } else {
                "core/v1/sponds/$bellenorId/acceptHost/$profileId"
            }
        // This POST carries no body, and the result depends only on the status code.
        val response = httpClient.post(path) {
            apiRequestTag = "AcceptBellenorHost"
        }
        if (!response.status.isSuccess()) {
            val statusValue = response.status.value
            // isSuccess covers only 200 to 299, so this branch also sees 1xx and 3xx codes. Those
            // and 5xx codes throw at once with an empty ApiError, because only 4xx bodies are
            // read. Example: 503 throws ApiFailureException(503, ApiError()), while 409 goes on to
            // parse the body.
            if (statusValue < 400 || statusValue >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Any failure while reading or parsing the body falls back to an empty error
            val apiError =
                try {
                    // The error body is read as a generic JsonObject rather than a typed model, so
                    // unknown keys are ignored and each field is looked up by name. Example:
                    // {"errorCode": 12, "message": "taken"} gives ApiError(12, null, "taken", that
                    // whole object, 0).
                    val json = response.body<JsonObject>()
                    // jsonPrimitive and int throw when the value is an object, an array or text
                    // that is not an integer. The catch below then replaces the whole error with
                    // an empty ApiError, and the fields already read are lost.
                    val errorCode = json["errorCode"]?.jsonPrimitive?.int
                    val errorKey = json["errorKey"]?.jsonPrimitive?.content
                    val message = json["message"]?.jsonPrimitive?.content
                    // When there is no info key, the whole error object is kept as info, so
                    // callers still receive every key the server sent.
                    val info = json["info"] ?: json
                    // A missing usages key defaults to 0 rather than null, so ApiError always gets
                    // a number here.
                    val usages = json["usages"]?.jsonPrimitive?.int ?: 0
                    ApiError(errorCode, errorKey, message, info, usages)
                } catch (e: Throwable) {
                    // Catching Throwable also covers a body that is not JSON at all, such as an
                    // HTML error page. A 4xx therefore always ends as ApiFailureException and
                    // never as a parsing exception.
                    ApiError()
                }
            throw ApiFailureException(response.status, apiError)
        }
    }

    /**
     * Add a recipient to a match confirmation request.
     *
     * @param bellenorId The bellenorId of the match confirmation request to modify.
     * @param recipient The recipient to add to the match confirmation request.
     * @return The updated match confirmation request.
     */
    suspend fun addMatchConfirmationRequestRecipient(
        bellenorId: String,
        recipient: EditedMatchConfirmationRecipient,
    ): MatchConfirmationRequest {
        // The bellenorId is the only value in the path; which recipient is meant is known only
        // from the body.
        val response = httpClient.post("core/v1/sponds/$bellenorId/matchConfirmationRequest/recipient") {
            apiRequestTag = "AddMatchConfirmationRequestRecipient"
            // The body is whatever the recipient's own toJsonElement produces, and this method
            // adds no keys of its own.
            setBody(recipient.toJsonElement())
        }
        if (!response.status.isSuccess()) {
            // Only 4xx responses carry an error payload worth parsing
            val error = if (response.status.value in 400..499) {
                try {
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
            } else {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        // Only JsonConvertException is captured before being rethrown. Any other exception raised
        // while reading the body propagates without being reported.
        return try {
            response.body<MatchConfirmationRequest>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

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
        // The tag name is kept in a local so that it can be assigned inside the request block
        // below.
        val tag = "AddBellenorRecipients"
        // bellenorId is inserted into the path as given.
        val url = "core/v1/sponds/$bellenorId/recipients"

        val response = httpClient.post(url) {
            apiRequestTag = tag
            val body = buildJsonObject {
                // Both conditions must hold for a group key to be sent. Example: groupId "g" with
                // a null or empty subgroup set yields a body with only groupMembers, guardians and
                // profiles, and no group key.
                if (groupId?.isNotEmpty() == true) {
                    if (!subgroupIds.isNullOrEmpty()) {
                        putJsonObject("group") {
                            put("id", groupId)
                            putJsonArray("subGroups") {
                                // Each subgroup id is wrapped in its own object with an id field.
                                // The iteration order of the set decides the array order.
                                subgroupIds.forEach { id ->
                                    addJsonObject { put("id", id) }
                                }
                            }
                        }
                    }
                }

                // Member ids are sent as plain strings, while guardians and profiles below are
                // sent as objects built by toJsonObject(ProfileReference).
                putJsonArray("groupMembers") { memberIds?.forEach { add(it) } }

                putJsonArray("guardians") {
                    // Each guardian goes through the ProfileReference helper, which leaves out
                    // empty identifiers. A reference with no identifiers therefore becomes an
                    // empty object inside the array.
                    guardians?.forEach { guardian -> add(toJsonObject(guardian)) }
                }

                putJsonArray("profiles") {
                    profiles?.forEach { profile -> add(toJsonObject(profile)) }
                }
            }
            setBody(body)
        }

        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only client errors carry an error description in the body.
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Example: a 403 with {"errorKey": "NO_ACCESS"} becomes ApiError(null, "NO_ACCESS",
            // null, the whole object, 0), and is thrown together with the 403 status.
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
            // The event returned here is the server's copy after the additions. Decoding it into
            // ApiBellenor is the only response parsing on success.
            return response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Adds a task to the Bellenor with [bellenorId].
     *
     * @return The Bellenor returned by the server if successful.
     * @throws ApiFailureException if the server responds with a non-success status; for `4xx` responses
     * the error details are read from the response body.
     */
    public suspend fun addTask(bellenorId: String, task: EditedBellenorTask): ApiBellenor {
        val operation = "AddBellenorTask"
        // Tasks are added by posting to the event's own path, the path that updateBellenor and
        // disableAutoReminder also post to. The body holds nothing but the tasks key.
        val url = "core/v1/sponds/$bellenorId"
        val response = httpClient.post(url) {
            apiRequestTag = operation
            // The single task goes through the list helper with isUpdate false, so it carries no
            // update flag. It lands in openTasks or assignedTasks by its taskType; a task of any
            // other type appears in neither array, and only the two empty arrays are sent.
            setBody(buildJsonObject { put("tasks", toJsonObject(listOf(task), false)) })
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // code !in 400..499 is the same test that other methods write as code < 400 || code >=
            // 500.
            if (code !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry error details in a JSON body; fall back to an empty error if it can't be read.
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
            return response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Adds assignments to one task with a PUT to its assignments path. When memberIds and profiles
     * are both null or empty, the body is just an empty object.
     */
    suspend fun addTaskAssignments(
        bellenorId: String,
        taskId: String,
        memberIds: Set<String>?,
        profiles: Set<ProfileReference>?
    ): ApiBellenor {
        // The path is assembled piece by piece. Example: bellenorId "s1" and taskId "t1" give
        // core/v1/sponds/s1/tasks/t1/assignments; both ids are inserted unencoded.
        val response = httpClient.put(buildString {
            append("core/v1/sponds/")
            append(bellenorId)
            append("/tasks/")
            append(taskId)
            append("/assignments")
        }) {
            apiRequestTag = "AddBellenorTaskAssignments"
            setBody(
                buildJsonObject {
                    // The memberIds key is written only when the set has at least one entry,
                    // rather than as an empty array.
                    if (!memberIds.isNullOrEmpty()) {
                        put("memberIds", buildJsonArray {
                            memberIds.forEach {
                                add(it)
                            }
                        })
                    }
                    // Profiles go through toJsonObject(ProfileReference), so each reference sends
                    // only those of profileId, phoneNumber and email that are non-empty.
                    if (!profiles.isNullOrEmpty()) {
                        put("profiles", buildJsonArray {
                            profiles.forEach {
                                add(toJsonObject(it))
                            }
                        })
                    }
                }
            )
        }
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // 400 > value || value >= 500 is the negation of value in 400..499, so 3xx and 5xx
            // statuses skip reading the body.
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON description; fall back to an empty error if it can't be read
            val error = try {
                val json = response.body<JsonObject>()
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Sends invitations for several members in one POST. It returns normally on 2xx without
     * reading the body, and throws on any other status.
     */
    suspend fun bulkInviteGroupSponds(
        groupId: String,
        requests: List<BulkInviteRequest>,
    ) {
        // The method and url are set inside the builder block instead of through a post helper;
        // the effect is the same POST.
        val response = httpClient.request {
            method = HttpMethod.Post
            url("core/v1/group/$groupId/bulkInvite")
            setApiRequestTag("BulkInviteGroupSponds")

            // The body is a top-level JSON array with one object per BulkInviteRequest, in list
            // order. An empty request list sends an empty array.
            setBody(
                buildJsonArray {
                    requests.forEach { item ->
                        add(
                            buildJsonObject {
                                put("memberId", item.memberId)
                                // markProcessed is sent only when true, so false and absent look
                                // the same to the server.
                                if (item.markProcessed) {
                                    put("markProcessed", true)
                                }
                                // Both id lists are always sent, empty when absent.
                                putJsonArray("bellenorIds") { item.bellenorIds?.forEach { id -> add(id) } }
                                putJsonArray("seriesIds") { item.seriesIds?.forEach { id -> add(id) } }
                            },
                        )
                    }
                },
            )
        }
        // Any 2xx ends the call here. Everything below handles only failure statuses.
        if (response.status.isSuccess()) return

        // 400 until 500 is the same range as 400..499, so this throws an empty ApiError for every
        // non-success status outside the 4xx range.
        if (response.status.value !in 400 until 500) {
            throw ApiFailureException(response.status, ApiError())
        }
        // Client errors carry a JSON description; an unreadable body yields an empty ApiError.
        val error = try {
            val body = response.body<JsonObject>()
            ApiError(
                body["errorCode"]?.jsonPrimitive?.int,
                body["errorKey"]?.jsonPrimitive?.content,
                body["message"]?.jsonPrimitive?.content,
                body["info"] ?: body,
                body["usages"]?.jsonPrimitive?.int ?: 0,
            )
        } catch (e: Throwable) {
            ApiError()
        }
        throw ApiFailureException(response.status, error)
    }

    /**
     * Sets the reaction on a bellenor comment, or removes it when [emoji] is null or empty.
     * Throws [ApiFailureException] on a non-success response.
     */
    suspend fun changeCommentReaction(bellenorId: String, commentId: String, emoji: String?) {
        // A null or empty emoji removes the reaction with a DELETE that has no body. Any other
        // value is set with a PUT whose body is {"value": emoji}. Both requests use the same
        // reaction path.
        val statement = if (null == emoji || emoji.isEmpty()) {
            // prepareRequest only builds an HttpStatement. Nothing is sent until execute is called
            // below, which lets both branches share one send and one status check.
            httpClient.prepareRequest {
                method = HttpMethod.Delete
                url("core/v1/sponds/${bellenorId}/comments/${commentId}/reaction")
                setApiRequestTag("RemoveBellenorCommentReaction")
            }
        }
        else {
            httpClient.prepareRequest {
                method = HttpMethod.Put
                url("core/v1/sponds/${bellenorId}/comments/${commentId}/reaction")
                setApiRequestTag("SetBellenorCommentReaction")
                setBody(
                    buildJsonObject {
                        put("value", emoji)
                    }
                )
            }
        }
        // The statement chosen above is sent here; on success nothing is read from the response.
        val response = statement.execute()
        if (!response.status.isSuccess()) {
            val value = response.status.value
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error body; fall back to an empty error if it can't be read.
            val error = try {
                val body = response.body<JsonObject>()
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
    }

    /**
     * Posts scoresSet false to the matchUpdate path, the same path updateMatchScore posts scores
     * to, and returns the event decoded from the reply.
     */
    @Suppress("CyclomaticComplexMethod")
    suspend fun clearMatchScore(bellenorId: String): ApiBellenor {
        val path = "core/v1/sponds/$bellenorId/matchUpdate"
        val operation = "ClearMatchScore"
        // preparePost builds a statement and execute sends it, which gives the same request as a
        // direct post call.
        val response = httpClient.preparePost {
            url(path)
            apiRequestTag = operation
            // Only scoresSet is sent; no team or opponent score keys are included in this body.
            setBody(buildJsonObject { put("scoresSet", false) })
        }.execute()

        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only 4xx responses carry a parseable error body
            if (code < 400 || code >= 500) {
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

        return try {
            response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            // A success body that fails to convert to ApiBellenor is reported to Sentry, then
            // rethrown unchanged.
            sentry.capture(e)
            throw e
        }
    }

	/**
	 * Posts a new comment or a reply and returns the comment the server creates. The body keys
	 * depend on which of text, image, hostsOnly and mentions are present.
	 */
	suspend fun createComment(
		bellenorId: String,
		request: NewComment
	): ApiComment {
		// A null or empty parentCommentId posts a top-level comment. Otherwise the parent id is
		// appended as a path segment, so the comment is sent as a reply to that parent.
		val path =
			if (request.parentCommentId.isNullOrEmpty()) {
				"core/v1/sponds/$bellenorId/comments"
			} else {
				"core/v1/sponds/$bellenorId/comments/${request.parentCommentId}"
			}
		// The request is assembled on a builder first and then passed to httpClient.post, which
		// sends it as a POST.
		val builder = HttpRequestBuilder()
		builder.method = HttpMethod.Post
		builder.url(path)
		builder.apiRequestTag = "CreateBellenorComment"
		val body = buildJsonObject {
			// Empty text is left out of the body, so a comment carrying only an image sends no
			// text key.
			if (request.text.isNotEmpty()) {
				put("text", request.text)
			}
			// The image is sent as a nested object with its url, width and height, and only when
			// request.image is non-null.
			request.image?.let { image ->
				put(
					"image",
					buildJsonObject {
						put("url", image.url)
						put("width", image.width)
						put("height", image.height)
					}
				)
			}
			val hostsOnly = request.hostsOnly
			val mentions = request.mentions
			// The notifications object is written when hostsOnly is set or mentions has entries.
			// Example: hostsOnly false with no mentions sends {"hostsOnly": false}; hostsOnly null
			// with an empty list sends no notifications key.
			if (hostsOnly != null || !mentions.isNullOrEmpty()) {
				put(
					"notifications",
					buildJsonObject {
						hostsOnly?.let {
							put("hostsOnly", it)
						}
						// A non-null but empty mentions list can reach this point only when
						// hostsOnly is set, and then the mentions key is skipped.
						mentions?.let { mentions ->
							if (mentions.isNotEmpty()) {
								put(
									"mentions",
									buildJsonArray {
										mentions.forEach { mention ->
											add(
												buildJsonObject {
													put("id", mention.id)
													// The mention type is sent as its enum constant
													// name, paired with the mentioned id.
													put("type", mention.type.name)
												}
											)
										}
									}
								)
							}
						}
					}
				)
			}
		}
		builder.setBody(body)
		// This is the only place the request is sent. The builder already carries method, url, tag
		// and body.
		val response = httpClient.post(builder)
		if (!response.status.isSuccess()) {
			// Here the 4xx case is handled inside the if block, and every other non-success status
			// falls through to the empty-error throw below it.
			if (response.status.value in 400..499) {
				// Client errors carry a JSON error description; fall back to an empty error if it can't be read
				val error =
					try {
						val json = response.body<JsonObject>()
						ApiError(
							json["errorCode"]?.jsonPrimitive?.int,
							json["errorKey"]?.jsonPrimitive?.content,
							json["message"]?.jsonPrimitive?.content,
							json["info"] ?: json,
							json["usages"]?.jsonPrimitive?.int ?: 0
						)
					} catch (e: Throwable) {
						ApiError()
					}
				throw ApiFailureException(response.status, error)
			}
			throw ApiFailureException(response.status, ApiError())
		}
		try {
			return response.body<ApiComment>()
		} catch (e: JsonConvertException) {
			sentry.capture(e)
			throw e
		}
	}

    /**
     * Creates an event from the EditedBellenor and returns the server's copy of it.
     */
    suspend fun createBellenor(bellenor: EditedBellenor): ApiBellenor {
        val response = httpClient.post("core/v1/sponds") {
            setApiRequestTag(TAG_CREATE_BELLENOR)

            // isUpdate false makes toJsonObject write every field and the recipients block,
            // whatever isChanged would report.
            setBody(bellenor.toJsonObject(false))
        }

        if (!response.status.isSuccess()) {
            // Only client errors carry a parsable error body; anything else gets a default error.
            if (response.status.value !in 400..499) {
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

        // A successful response that doesn't match ApiBellenor is reported to Sentry, then rethrown
        // to the caller.
        try {
            return response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

  /**
   * Creates a task template for a group with a POST and returns the stored template.
   */
  suspend fun createTaskTemplate(
    groupId: String,
    template: ApiTaskTemplate
  ): ApiTaskTemplate {
    // request is given the path first, and the method is switched to POST inside the block, since
    // a request without a method set would go out as GET.
    val response = httpClient.request("core/v1/tasks/templates/$groupId") {
      setApiRequestTag("CreateTaskTemplate")
      method = HttpMethod.Post
      // The template is handed to setBody as an ApiTaskTemplate object rather than a built
      // JsonObject, so how it is encoded depends on the client's configured content handling.
      setBody(template)
    }
    // Success is checked first here, so decoding comes before the error branches; the outcome
    // matches the other methods.
    if (response.status.isSuccess()) {
      try {
        return response.body<ApiTaskTemplate>()
      } catch (e: JsonConvertException) {
        sentry.capture(e)
        throw e
      }
    } else if (response.status.value in 400..499) {
      // Client errors carry a JSON body describing the failure; fall back to an empty error if it can't be read.
      val apiError = try {
        val json: JsonObject = response.body()
        ApiError(
          errorCode = json["errorCode"]?.jsonPrimitive?.int,
          errorKey = json["errorKey"]?.jsonPrimitive?.content,
          message = json["message"]?.jsonPrimitive?.content,
          info = json["info"] ?: json,
          usages = json["usages"]?.jsonPrimitive?.int ?: 0
        )
      } catch (_: Throwable) {
        ApiError()
      }
      throw ApiFailureException(response.status, apiError)
    } else {
      throw ApiFailureException(response.status, ApiError())
    }
  }

    /**
     * Decline host role
     * @path core/v1/sponds/{bellenorId}/declineHost, or core/v1/sponds/{bellenorId}/declineHost/{profileId}
     */
    suspend fun declineHost(bellenorId: String, profileId: String?) {
        // Mirrors acceptHost: a null or empty profileId declines on the event path alone,
        // otherwise the profile id is appended as the last segment.
        val response = httpClient.post(
            if (!profileId.isNullOrEmpty()) {
                "core/v1/sponds/$bellenorId/declineHost/$profileId"
            } else {
                "core/v1/sponds/$bellenorId/declineHost"
            },
        ) {
            // The POST has no body; only the tag is set.
            setApiRequestTag("DeclineBellenorHost")
        }

        if (!response.status.isSuccess()) {
            if (response.status.value in 400..499) {
                // Client errors carry an error body; an unreadable body falls back to an empty error.
                val error = try {
                    val body = response.body<JsonObject>()
                    ApiError(
                        errorCode = body["errorCode"]?.jsonPrimitive?.int,
                        errorKey = body["errorKey"]?.jsonPrimitive?.content,
                        message = body["message"]?.jsonPrimitive?.content,
                        info = body["info"] ?: body,
                        usages = body["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (_: Throwable) {
                    ApiError()
                }
                throw ApiFailureException(response.status, error)
            }
            throw ApiFailureException(response.status, ApiError())
        }
    }

    /**
     * Deletes one comment and treats a 404 response as success.
     */
    suspend fun deleteComment(bellenorId: String, commentId: String) {
        // The whole request sits inside the try, so an ApiFailureException thrown below for a 404
        // is caught and dropped. Other ApiFailureExceptions are rethrown, and exceptions of other
        // types pass straight through.
        try {
            val path = "core/v1/sponds/$bellenorId/comments/$commentId"
            val response = httpClient.prepareDelete(path) {
                setApiRequestTag("DeleteBellenorComment")
                // prepareDelete already sets DELETE; assigning the method again inside the block
                // changes nothing.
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
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        } catch (e: ApiFailureException) {
            // A comment that no longer exists counts as deleted
            if (e.status != HttpStatusCode.NotFound) {
                throw e
            }
        }
    }

    suspend fun deleteBellenor(
        bellenorId: String,
        quiet: Boolean,
        reason: String?,
    ) {
        // PATH_SPONDS ends with a slash, so joining it with the id gives
        // core/v1/sponds/{bellenorId}.
        val response = httpClient.delete("$PATH_SPONDS$bellenorId") {
            setApiRequestTag(TAG_DELETE_BELLENOR)

            // quiet is always sent as a query parameter, whether true or false.
            parameter(Query.QUIET, quiet)
            // The reason is sent only for a non-quiet delete and only when non-empty. Example:
            // quiet true with reason "rain" sends only quiet=true.
            if (!quiet && !reason.isNullOrEmpty()) {
                parameter(Query.REASON, reason)
            }
        }
        if (response.status.isSuccess()) {
            return
        }
        // Only 4xx responses are expected to carry a JSON error body
        if (response.status.value !in 400 until 500) {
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

    suspend fun deleteTaskTemplates(
        groupId: String,
        templateIds: Set<String>,
    ) {
        // The path becomes core/v1/tasks/templates/{groupId}/remove. Example: groupId "g1" gives
        // core/v1/tasks/templates/g1/remove.
        val response = httpClient.put("$PATH_TASKS_TEMPLATES$groupId$PATH_TASKS_TEMPLATES_REMOVE") {
            setApiRequestTag(TAG_DELETE_TASK_TEMPLATES)
            // The ids go out as a plain JSON array of strings. An empty set sends an empty array
            // rather than skipping the request.
            setBody(buildJsonArray { templateIds.forEach { add(it) } })
        }
        if (response.status.isSuccess()) {
            return
        }
        // Only 4xx responses are expected to carry a JSON error body
        if (response.status.value !in 400 until 500) {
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

    // Disables the automatic reminder for a bellenor and turns an HTTP failure into an ApiFailureException.
    suspend fun disableAutoReminder(bellenorId: String) {
        // Posts to the event's own path with a one-key body, so only autoReminderType is included
        // in what is sent.
        val response = httpClient.post("core/v1/sponds/$bellenorId") {
            setApiRequestTag("DisableAutoReminder")
            setBody(buildJsonObject {
                // DISABLED is written as a literal string here, not taken from the
                // autoReminderType enum that toJsonObject uses.
                put("autoReminderType", "DISABLED")
            })
        }
        if (!response.status.isSuccess()) {
            val statusValue = response.status.value
            // Only client errors carry a parseable error body.
            if (400 > statusValue || statusValue >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val apiError = try {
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
            throw ApiFailureException(response.status, apiError)
        }
    }

    /**
     * Edits the text of an existing comment.
     *
     * [mentions] are sent as a `notifications.mentions` block only when the list is non-empty;
     * for `null` or an empty list the notifications field is left out.
     */
    suspend fun editComment(
        bellenorId: String,
        commentId: String,
        newText: String,
        mentions: List<Mention>?,
    ): ApiComment {
        val response = httpClient.put("core/v1/sponds/$bellenorId/comments/$commentId") {
            apiRequestTag = "EditBellenorComment"
            val body = buildJsonObject {
                // The text is always written, even when empty, because this call exists to replace
                // it.
                put("text", newText)
                if (!mentions.isNullOrEmpty()) {
                    putJsonObject("notifications") {
                        putJsonArray("mentions") {
                            for (mention in mentions) {
                                add(
                                    buildJsonObject {
                                        put("id", mention.id)
                                        put("type", mention.type.name)
                                    },
                                )
                            }
                        }
                    }
                }
            }
            setBody(body)
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only client errors carry a JSON error body; anything else gets an empty ApiError.
            if (400 > code || code >= 500) {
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
        try {
            return response.body<ApiComment>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    suspend fun exportBellenor(bellenorId: String, destFile: File, progressListener: ProgressListener?) {
        // Delegates to download from the base with GET and the export path. Where the data goes
        // and how progress is reported are left to download, destFile and the listener.
        download(
            HttpMethod.Get,
            "core/v1/sponds/" + bellenorId + "/export",
            destFile,
            progressListener,
        )
    }

    /**
     * Returns null without sending anything when a coordinate is missing. Otherwise it returns the
     * decoded forecast, which may itself be null.
     */
    suspend fun fetchWeather(
        latitude: String?,
        longitude: String?,
        startTimestamp: Long? = null,
        endTimestamp: Long? = null,
    ): ApiWeather? {
        // A null or an empty latitude or longitude is treated as no location. Example: latitude
        // "59.9" with an empty longitude returns null at once.
        if (latitude.isNullOrEmpty() || longitude.isNullOrEmpty()) {
            return null
        }
        val call = httpClient.prepareGet {
            url("core/v1/weatherpredictions")
            setApiRequestTag("FetchWeather")
            parameter("latitude", latitude)
            parameter("longitude", longitude)
            // The time window is optional on both ends, and each timestamp is sent only when
            // given.
            if (startTimestamp != null) {
                parameter("startTimestamp", startTimestamp)
            }
            if (endTimestamp != null) {
                parameter("endTimestamp", endTimestamp)
            }
        }
        val response = call.execute()
        if (!response.status.isSuccess()) {
            when (response.status.value) {
                // Client errors carry a JSON error body; an unreadable body yields an empty ApiError.
                in 400..499 -> {
                    // runCatching with getOrDefault handles a body that cannot be read in the same
                    // way as the try and catch used elsewhere: any failure gives an empty
                    // ApiError.
                    val error: ApiError =
                        runCatching {
                            val json = response.body<JsonObject>()
                            ApiError(
                                errorCode = json["errorCode"]?.jsonPrimitive?.int,
                                errorKey = json["errorKey"]?.jsonPrimitive?.content,
                                message = json["message"]?.jsonPrimitive?.content,
                                info = json["info"] ?: json,
                                usages = json["usages"]?.jsonPrimitive?.int ?: 0,
                            )
                        }.getOrDefault(ApiError())
                    throw ApiFailureException(status = response.status, error = error)
                }

                else -> {
                    throw ApiFailureException(status = response.status, error = ApiError())
                }
            }
        } else {
            // The caught exception is kept in a local so that it can be reported inside the catch
            // and thrown after it. The result is the same as rethrowing it inside the catch.
            var exception: JsonConvertException?
            try {
                // Decoding targets the nullable ApiWeather? type, which is what allows this method
                // to return null on a successful response.
                return response.body<ApiWeather?>()
            } catch (e: JsonConvertException) {
                exception = e
                sentry.capture(exception as Throwable)
            }
            throw exception as Throwable
        }
    }

    suspend fun generateMatchResultImage(bellenorId: String, version: Int): ApiMatchResultImage {
        // version is inserted straight into the query part of the url string instead of being
        // added with parameter. Example: version 2 gives .../shareMatchResults?version=2.
        val url = "core/v1/sponds/$bellenorId/shareMatchResults?version=$version"
        val client = httpClient
        val builder = HttpRequestBuilder()
        builder.url(url)
        builder.setApiRequestTag("GenerateMatchResultImage")
        // The method is PUT and no body is set.
        builder.method = HttpMethod.Put
        // Wrapping the builder in an HttpStatement and calling execute sends it on the same
        // httpClient.
        val response = HttpStatement(builder, client).execute()

        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only client errors carry a parseable error body
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val body = response.body<JsonObject>()
                val errorCode = body["errorCode"]?.jsonPrimitive?.int
                val errorKey = body["errorKey"]?.jsonPrimitive?.content
                val message = body["message"]?.jsonPrimitive?.content
                val info = body["info"] ?: body
                val usages = body["usages"]?.jsonPrimitive?.int ?: 0
                ApiError(errorCode, errorKey, message, info, usages)
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }

        try {
            return response.body<ApiMatchResultImage>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    suspend fun generateBellenorNagLink(bellenorId: String): String {
        val url = "core/v1/sponds/$bellenorId/nagLink"
        val client = httpClient
        // The builder comes from the base's newTaggedRequest with the path and operation name; no
        // method or body is added here.
        val builder = newTaggedRequest(url, "GenerateBellenorNagLink")
        val response = HttpStatement(builder, client).execute()
        if (!response.status.isSuccess()) {
            val code = response.status.value
            if (code !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error description; fall back to an empty error if it can't be read
            val error = try {
                val body = response.body<JsonObject>()
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        // Only the decode step is guarded. Reading the url key afterwards is outside the try, so a
        // failure there is not reported through sentry.capture.
        val body = try {
            response.body<JsonObject>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
        // A response with no url key throws NullPointerException through !!, and a url value that
        // is an object or an array throws IllegalArgumentException from jsonPrimitive.
        return body["url"]!!.jsonPrimitive.content
    }

    suspend fun getArChildEvents(bellenorId: String, includeComments: Boolean, addProfileInfo: Boolean): List<ApiBellenor> {
        // Example: bellenorId "s1" gives core/v1/sponds/s1/children.
        val path = "core/v1/sponds/$bellenorId/children"
        val client = httpClient
        val builder = newTaggedRequest(path, "GetARChildEvents")
        // Both flags are always sent, false as well as true, unlike getBellenor, which sends
        // includeComments only when it is true.
        builder.parameter("includeComments", includeComments)
        builder.parameter("addProfileInfo", addProfileInfo)
        val response: HttpResponse =
            HttpStatement(builder, client).execute()

        if (!response.status.isSuccess()) {
            val value = response.status.value
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON body describing the failure; fall back to an empty error if it can't be read.
            val error = try {
                val obj = response.body<JsonObject>()
                ApiError(
                    obj["errorCode"]?.jsonPrimitive?.int,
                    obj["errorKey"]?.jsonPrimitive?.content,
                    obj["message"]?.jsonPrimitive?.content,
                    obj["info"] ?: obj,
                    obj["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }

        try {
            return response.body<List<ApiBellenor>>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Fetches the sponds with the given ids, including their comments.
     *
     * A 4xx response is parsed into an [ApiError]; any other failure status throws with an empty [ApiError].
     */
    suspend fun getBulkSponds(ids: Collection<String>): List<ApiBellenor> {
        val client = httpClient
        val request = newTaggedRequest("core/v1/sponds/getBulk", "GetBulkSponds")
        // The ids are joined with commas into one query value. Example: ["a", "b"] gives ids=a,b;
        // an empty collection sends ids with an empty value.
        request.parameter("ids", ids.joinToString(","))
        // includeComments is fixed to true, so callers cannot fetch these events without their
        // comments.
        request.parameter("includeComments", true)
        // prepareGet with the builder sends the request as a GET, whatever method newTaggedRequest
        // may have set.
        val response: HttpResponse = client.prepareGet(request).execute()
        if (response.status.isSuccess()) {
            try {
                 return response.body<List<ApiBellenor>>()
            }
            catch (e: JsonConvertException) {
                sentry.capture(e)
                throw e
            }
        }
        else when (response.status.value) {
            in 400 until 500 ->
                throw ApiFailureException(response.status, try {
                    // Inside this branch the error is built as the argument of the throw, so a
                    // body that cannot be read still ends in ApiFailureException, with an empty
                    // ApiError.
                    val json = response.body<JsonObject>()
                    ApiError(
                        errorCode = json["errorCode"]?.jsonPrimitive?.int,
                        errorKey = json["errorKey"]?.jsonPrimitive?.content,
                        message = json["message"]?.jsonPrimitive?.content,
                        info = json["info"] ?: json,
                        usages = json["usages"]?.jsonPrimitive?.int ?: 0
                    )
                }
                catch (e: Throwable) {
                    ApiError()
                })
        }
        // Reached only for a non-success status outside 400..499, since both earlier branches
        // either return or throw.
        throw ApiFailureException(response.status, ApiError())
    }

    suspend fun getIdByCode(
        code: String,
    ): String {
        // The code is inserted as a single path segment. Example: code "AB12" gives
        // core/v1/sponds/code/AB12.
        val path = "core/v1/sponds/code/$code"
        val request = newTaggedRequest(path, "GetBellenorIdByCode")
        // httpClient.get with the builder sends it as a GET; the local is named groupResponse but
        // holds the response to this event lookup.
        val groupResponse = httpClient.get(request)
        if (!groupResponse.status.isSuccess()) {
            val statusValue = groupResponse.status.value
            // Only client errors (4xx) carry an error body worth parsing
            if (statusValue !in 400 until 500) {
                throw ApiFailureException(groupResponse.status, ApiError())
            }
            val error = try {
                val errorBody = groupResponse.body<JsonObject>()
                ApiError(
                    errorBody["errorCode"]?.jsonPrimitive?.int,
                    errorBody["errorKey"]?.jsonPrimitive?.content,
                    errorBody["message"]?.jsonPrimitive?.content,
                    errorBody["info"] ?: errorBody,
                    errorBody["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(groupResponse.status, error)
        }

        val responseBody = try {
            groupResponse.body<JsonObject>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
        // A missing bellenorId key throws IllegalStateException with a fixed message, instead of
        // returning null or an empty string.
        return responseBody["bellenorId"]?.jsonPrimitive?.content
            ?: throw IllegalStateException("bellenorId not found in response")
    }

    /**
     * Returns the match confirmation request details for a given Bellenor.
     */
    suspend fun getMatchConfirmationRequest(
        bellenorId: String
    ): MatchConfirmationRequest {
        val response = httpClient.get(
            newTaggedRequest(
                "core/v1/sponds/$bellenorId/matchConfirmationRequest",
                "GetMatchConfirmationRequest"
            )
        )
        // The branches are tried in order: success decodes, 4xx parses the error body, and
        // anything else throws with an empty ApiError.
        return when {
            response.status.isSuccess() ->
                try {
                    response.body<MatchConfirmationRequest>()
                } catch (e: JsonConvertException) {
                    sentry.capture(e)
                    throw e
                }
            (400.rangeUntil(500)).contains(response.status.value) ->
                throw ApiFailureException(
                    response.status,
                    // Client errors carry a JSON error body; fall back to an empty error if it can't be read.
                    runCatching {
                        val json = response.body<JsonObject>()
                        ApiError(
                            json["errorCode"]?.jsonPrimitive?.int,
                            json["errorKey"]?.jsonPrimitive?.content,
                            json["message"]?.jsonPrimitive?.content,
                            json["info"] ?: json,
                            json["usages"]?.jsonPrimitive?.int ?: 0
                        )
                    }.getOrElse { ApiError() })
            else -> throw ApiFailureException(response.status, ApiError())
        }
    }

    // region Sponds

    suspend fun getPaymentDetails(bellenorId: String): ApiEventPaymentDetails {
        val path = "core/v1/sponds/$bellenorId/paymentDetails"
        val builder = newTaggedRequest(path, "GetBellenorPaymentDetails")
        // The statement is built separately and then executed; no body or query parameters are
        // added to this GET-style lookup.
        val statement = HttpStatement(builder, httpClient)
        val response: HttpResponse = statement.execute()

        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only client errors (4xx) carry an error body worth parsing
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }

        try {
            return response.body<ApiEventPaymentDetails>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    // endregion

    public suspend fun getBellenor(bellenorId: String, updatedTimestamp: Long?, includeComments: Boolean): ApiBellenor {
        val route = "core/v1/sponds/$bellenorId"
        val builder = newTaggedRequest(route, "GetBellenor")
        // includeComments is added only when true, so false and absent send the same request.
        if (includeComments) {
            builder.parameter(key = "includeComments", value = includeComments)
        }
        // When a timestamp is given, it is sent in the X-Bellenor-LastUpdateTime header. isSuccess
        // covers only 2xx, so a 304 reply would throw ApiFailureException with an empty ApiError
        // rather than return a result.
        updatedTimestamp?.also { timestamp ->
            builder.header(key = "X-Bellenor-LastUpdateTime", value = timestamp)
        }
        val statement = HttpStatement(builder, httpClient)
        val response = statement.execute()

        if (!response.status.isSuccess()) {
            // throw takes the value of this if-expression, so both branches only build an
            // ApiFailureException and a single throw raises it.
            throw if (response.status.value in 400..499) {
                // Client errors carry a JSON error description; fall back to an empty error if it can't be read
                val apiError =
                    runCatching { response.body<JsonObject>() }
                    .map {
                        // runCatching wraps only the body read; the map step builds the ApiError.
                        // An exception inside map, such as a non-integer errorCode, is not caught
                        // there and propagates out of map.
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
            sentry.capture(e)
            throw e
        }
    }

    /**
     * GET /core/v1/payments/bellenor — list payment receipts for the given bellenor.
     */
    suspend fun getBellenorPaymentReceipts(bellenorId: String): List<ApiPaymentReceipt> {
        val response = httpClient.get {
            // Unlike most lookups here, the event id travels as the bellenorId query parameter,
            // not as a path segment.
            url("core/v1/payments/bellenor")
            setApiRequestTag("GetBellenorPaymentReceipts")
            parameter("bellenorId", bellenorId)
        }

        if (!response.status.isSuccess()) {
            // Only 4xx responses carry a parseable error body.
            if (response.status.value !in 400..499) {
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

        try {
            return response.body<List<ApiPaymentReceipt>>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    suspend fun getBellenorSeenRecipientIds(bellenorId: String): Set<String> {
        val path = "core/v1/seen/bellenor/$bellenorId"
        // Named request for the path, prepared on the client and executed
        val builder = newTaggedRequest(path, "GetBellenorSeen")
        val response = HttpStatement(builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            val apiError = if (response.status.value in 400..499) {
                try {
                    val body = response.body<JsonObject>()
                    ApiError(
                        errorCode = body["errorCode"]?.jsonPrimitive?.int,
                        errorKey = body["errorKey"]?.jsonPrimitive?.content,
                        message = body["message"]?.jsonPrimitive?.content,
                        info = body["info"] ?: body,
                        usages = body["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    ApiError()
                }
            } else ApiError()
            throw ApiFailureException(response.status, apiError)
        }
        return try {
            // The ids decode into a Set, so duplicates in the server's array collapse into one
            // entry and the order of the response is not kept.
            response.body<Set<String>>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Fetches sponds from core/v1/sponds.
     */
    suspend fun getSponds(
        max: Int,
        desc: Boolean,
        groupId: String?,
        subgroupId: String?,
        prevId: String?,
        minStartTimestamp: Instant?,
        maxStartTimestamp: Instant?,
        minEndTimestamp: Instant?,
        maxEndTimestamp: Instant?,
        includeHidden: Boolean,
        excludeRepeating: Boolean,
        excludeAvailability: Boolean,
        excludeActive: Boolean,
    ): List<ApiBellenor> {
        val client = httpClient
        // A query parameter is added only when its input is set. Example: max 20, desc true and
        // groupId "g" give max=20, order=desc, includeComments=true and groupId=g, with no other
        // keys.
        val builder =
            newTaggedRequest("core/v1/sponds", "GetSponds")
                .apply {
                    parameter("max", max)
                    // The boolean desc becomes the text desc or asc, so order is always sent.
                    parameter("order", if (desc) "desc" else "asc")
                    parameter("includeComments", true)
                    // Empty strings count as absent for the three id filters, so an empty groupId
                    // sends no groupId parameter at all.
                    groupId?.let { if (it.isNotEmpty()) parameter("groupId", it) }
                    subgroupId?.let { if (it.isNotEmpty()) parameter("subGroupId", it) }
                    prevId?.let { if (it.isNotEmpty()) parameter("prevId", it) }
                    // Instants are sent through toString, which gives ISO-8601 text in UTC for
                    // kotlinx.datetime Instant values.
                    minStartTimestamp?.let { parameter("minStartTimestamp", it.toString()) }
                    maxStartTimestamp?.let { parameter("maxStartTimestamp", it.toString()) }
                    minEndTimestamp?.let { parameter("minEndTimestamp", it.toString()) }
                    maxEndTimestamp?.let { parameter("maxEndTimestamp", it.toString()) }
                    // The four boolean filters are sent only as true. Passing false leaves the
                    // parameter out rather than sending false.
                    if (includeHidden) parameter("includeHidden", true)
                    if (excludeRepeating) parameter("excludeRepeating", true)
                    if (excludeAvailability) parameter("excludeAvailability", true)
                    if (excludeActive) parameter("excludeActive", true)
                }
        // The builder is sent through an HttpStatement on the same httpClient.
        val response =
            HttpStatement(builder, client)
                .execute()
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only 4xx responses carry a parseable error body.
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error =
                try {
                    val json = response.body<JsonObject>()
                    val errorCode = json["errorCode"]?.jsonPrimitive?.int
                    val errorKey = json["errorKey"]?.jsonPrimitive?.content
                    val message = json["message"]?.jsonPrimitive?.content
                    val info = json["info"] ?: json
                    val usages = json["usages"]?.jsonPrimitive?.int ?: 0
                    ApiError(errorCode, errorKey, message, info, usages)
                } catch (e: Throwable) {
                    ApiError()
                }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<List<ApiBellenor>>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /** Fetches the spotlight players of the bellenor at core/v1/sponds/{bellenorId}/spotlight-players. */
    suspend fun getSpotlightPlayers(bellenorId: String): List<ApiSpotlightPlayers> {
        val path = "core/v1/sponds/$bellenorId/spotlight-players"
        val builder = newTaggedRequest(path, "GetSpotlightPlayers")
        val statement = HttpStatement(builder, httpClient)
        val response = statement.execute()
        // Success is checked first, and decoding happens in this branch; the failure handling sits
        // in the else branch.
        if (response.status.isSuccess()) {
            try {
                return response.body<List<ApiSpotlightPlayers>>()
            } catch (e: JsonConvertException) {
                sentry.capture(e)
                throw e
            }
        } else {
            val value = response.status.value
            // Only 4xx responses carry a parsable error body.
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val body = response.body<JsonObject>()
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
    }

    /**
     * Lists [ApiTaskTemplate] instances for a given [groupId].
     *
     * Sends task templates fetch request to the API.
     */
    suspend fun getTaskTemplates(
        groupId: String,
        type: BellenorTaskType? = null,
    ): List<ApiTaskTemplate> {
        val path = "core/v1/tasks/templates/$groupId"
        // prepareGet with a block sets GET and the url together; execute sends it once the
        // parameters are added.
        val response = httpClient
            .prepareGet {
                url(path)
                setApiRequestTag("GetTaskTemplates")
                // The method asks for max 500 at offset 0 and makes no further requests, so only
                // that first page is returned.
                parameter("max", "500")
                parameter("offset", "0")
                // type narrows the list by the enum constant name. A null type sends no type
                // parameter.
                if (type != null) {
                    parameter("type", type.name)
                }
            }.execute()

        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only client errors (4xx) carry a parsable error body
            if (value < 400 || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                // bodyNullable returns null when there is no body, and the cast to JsonObject then
                // throws. The catch turns that into an empty ApiError.
                val json = response.call.bodyNullable(typeInfo<JsonObject>()) as JsonObject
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
            // A null body makes this cast throw an exception that is not a JsonConvertException,
            // so it escapes the sentry.capture branch without being reported.
            return response.call.bodyNullable(typeInfo<List<ApiTaskTemplate>>()) as List<ApiTaskTemplate>
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    suspend fun getUpcomingSponds(includeDeclined: Boolean): List<ApiUpcomingBellenor> {
        // The zone is read when the call is made, so the day boundary follows the device's current
        // time zone.
        val zone = SystemUtil.currentTimeZone()
        // Only sponds ending from the start of today (local time) onwards
        val minEndTimestamp = LocalDate.now(zone).atStartOfDay().toInstant(zone)
        val client = httpClient
        val builder = newTaggedRequest("core/v1/sponds/upcoming", "GetUpcomingSponds")
        builder.parameter("minEndTimestamp", minEndTimestamp.toString())
        // includeDeclined is sent only when true, so false leaves the parameter out.
        if (includeDeclined) {
            builder.parameter("includeDeclined", true)
        }
        val statement = HttpStatement(builder, client)
        val response: HttpResponse = statement.execute()

        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only client errors carry a parseable error body
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.call.bodyNullable(typeInfo<JsonObject>()) as JsonObject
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
            // A null body makes the cast throw an exception outside the JsonConvertException
            // catch, so it is not reported.
            return response.call.bodyNullable(typeInfo<List<ApiUpcomingBellenor>>()) as List<ApiUpcomingBellenor>
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Hides a cancelled Bellenor. A failed response is turned into an
     * [ApiFailureException]; for 4xx responses the error body is parsed
     * into an [ApiError], otherwise an empty [ApiError] is used.
     */
    suspend fun hideCancelledBellenor(bellenorId: String) {
        val response = httpClient.put("core/v1/sponds/$bellenorId/hide") {
            setApiRequestTag("HideCancelledBellenor")
            // An empty JSON object is sent as the body, so the PUT carries {} rather than no body.
            setBody(buildJsonObject { })
        }

        if (response.status.isSuccess()) return
        val code = response.status.value
        // Here the error is chosen by status range and thrown once below: 4xx parses the body,
        // anything else gets an empty ApiError.
        val error =
            if (code in 400..499) {
                try {
                    val body = response.body<JsonObject>()
                    ApiError(
                        errorCode = body["errorCode"]?.jsonPrimitive?.int,
                        errorKey = body["errorKey"]?.jsonPrimitive?.content,
                        message = body["message"]?.jsonPrimitive?.content,
                        info = body["info"] ?: body,
                        usages = body["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    ApiError()
                }
            } else {
                ApiError()
            }
        throw ApiFailureException(response.status, error)
    }

    /**
     * Accepts a paid event for one recipient and returns the decoded response bundle.
     */
    suspend fun joinPaymentBellenor(
        bellenorId: String,
        recipientId: String,
        skipPayment: Boolean,
        payWithPaymentSheet: Boolean,
    ): ApiBellenor.ResponseBundle {
        val response =
            httpClient.put("core/v1/sponds/$bellenorId/responses/$recipientId") {
                setApiRequestTag("JoinPaymentBellenor")
                // skipPayment is sent as a header rather than in the body, and it is sent for
                // false as well as true.
                header("X-Bellenor-SkipPayment", skipPayment)
                val requestBody =
                    buildJsonObject {
                        // accepted is always true here; declining goes through respondToBellenor
                        // instead. payWithPaymentSheet is added only when true.
                        put("accepted", true)
                        if (payWithPaymentSheet) {
                            put("payWithPaymentSheet", true)
                        }
                    }
                setBody(requestBody)
            }
        if (response.status.isSuccess()) {
            try {
                return response.body<ApiBellenor.ResponseBundle>()
            } catch (e: JsonConvertException) {
                sentry.capture(e)
                throw e
            }
        } else {
            // Only client errors (4xx) carry an error body worth decoding.
            val statusValue = response.status.value
            if (400 > statusValue || statusValue >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error =
                try {
                    val errorBody = response.body<JsonObject>()
                    ApiError(
                        errorCode = errorBody["errorCode"]?.jsonPrimitive?.int,
                        errorKey = errorBody["errorKey"]?.jsonPrimitive?.content,
                        message = errorBody["message"]?.jsonPrimitive?.content,
                        info = errorBody["info"] ?: errorBody,
                        usages = errorBody["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    ApiError()
                }
            throw ApiFailureException(response.status, error)
        }
    }

    /**
     * Marks several events as seen in one POST; it returns nothing on success.
     */
    suspend fun markSpondsAsSeen(bellenorIds: Collection<String>) {
        val path = "core/v1/seen/sponds"
        val client = httpClient
        val request = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url(path)
            setApiRequestTag("MarkSpondsAsSeen")
            // The body is a JSON array of the ids in collection order. An empty collection still
            // sends an empty array.
            val payload = buildJsonArray {
                bellenorIds.forEach { elt -> add(elt) }
            }
            setBody(payload)
        }
        val clientResponse: HttpResponse =
            HttpStatement(request, client).execute()
        if (!clientResponse.status.isSuccess()) {
            // Only 4xx responses carry an error body worth parsing
            val apiError =
                if (clientResponse.status.value in 400..499)
                    // runCatching with getOrElse gives an empty ApiError for any failure while
                    // reading or parsing the 4xx body.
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

    suspend fun muteBellenor(bellenorId: String, muted: Boolean) {
        // bellenorId is placed into the path as given, between the two fixed segments.
        val path = "core/v1/sponds/" + bellenorId + "/muted"
        val client = httpClient
        val request = HttpRequestBuilder().apply {
            method = HttpMethod.Put
            url(path)
            setApiRequestTag("MuteBellenor")
            val payload = buildJsonObject {
                // The muted flag is sent as value in a one-key object, for false as well as true.
                put("value", muted)
            }
            setBody(payload)
        }
        val clientResponse: HttpResponse =
            HttpStatement(request, client).execute()
        // A non-2xx status always throws; only a 4xx has its body parsed.
        if (!clientResponse.status.isSuccess()) {
            // Only 4xx responses carry an error body worth parsing
            val apiError =
                if (clientResponse.status.value in 400..499)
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

    /**
     * Sends one attendance status per recipient key and returns the map the server answers with.
     */
    suspend fun registerBellenorAttendance(
        bellenorId: String,
        attendanceMap: Map<String, AttendanceStatus>
    ): Map<String, AttendanceStatus> {
        val response = httpClient.post("core/v1/sponds/$bellenorId/attendance") {
            apiRequestTag = "RegisterBellenorAttendance"
            setBody(buildJsonObject {
                // Each entry becomes a key with the status enum constant name as its value, so the
                // keys go out as given. An empty map sends {}.
                attendanceMap.forEach { put(it.key, it.value.name) }
            })
        }

        // Without braces, this if governs only the following throw, whose value is an if-else
        // expression choosing between a parsed and an empty ApiError.
        if (!response.status.isSuccess())
            // 400..<500 is the same range as 400..499 used elsewhere.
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
                        ApiError()
                    }
                )
            else ApiFailureException(response.status, ApiError())

        // The decode target, Map<String, AttendanceStatus>, is taken from the method's return
        // type.
        return try {
            return response.body()
        } catch (jsonConvertException: JsonConvertException) {
            sentry.capture(jsonConvertException)
            throw jsonConvertException
        }
    }

    /**
     * Deletes a match confirmation recipient by its own id; the event id is not part of this path.
     */
    suspend fun removeMatchConfirmationRequestRecipient(
        recipientId: String,
    ): MatchConfirmationRequest {
        // Example: recipientId "r1" gives core/v1/sponds/matchConfirmationRequest/recipient/r1.
        val url = "core/v1/sponds/matchConfirmationRequest/recipient/$recipientId"
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Delete
        builder.url(url)
        val response = HttpStatement(builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            // Only client errors carry a parsable error body
            if (response.status.value !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val body = response.body<JsonObject>()
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            // The decode target, MatchConfirmationRequest, is inferred from the return type.
            response.body()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Removes a recipient from an event and returns the updated event.
     * Non-success responses become an [ApiFailureException]; for 4xx responses the
     * server's error details are parsed from the body when possible.
     */
    suspend fun removeRecipient(bellenorId: String, recipientId: String): ApiBellenor {
        val path = "core/v1/sponds/$bellenorId/recipients/$recipientId"
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Delete
        builder.url(path)
        // Tags the request with its operation name
        builder.attributes.put(AttributeKey<String>("operationName"), "RemoveBellenorRecipient")
        val response = HttpStatement(builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            // Only a 4xx reaches the body parsing; every other non-success status skips to the
            // empty-error throw after this block.
            if (response.status.value in 400..499) {
                val error = try {
                    val body = response.body<JsonObject>()
                    ApiError(
                        body["errorCode"]?.jsonPrimitive?.int,
                        body["errorKey"]?.jsonPrimitive?.content,
                        body["message"]?.jsonPrimitive?.content,
                        body["info"] ?: body,
                        body["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    ApiError()
                }
                throw ApiFailureException(response.status, error)
            }
            throw ApiFailureException(response.status, ApiError())
        }
        return try {
            response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Removes the listed assignments from one task and returns the updated event.
     */
    suspend fun removeTaskAssignments(bellenorId: String, taskId: String, assignmentIds: Set<String>): ApiBellenor {
        val url = "core/v1/sponds/$bellenorId/tasks/$taskId/assignments/remove"
        val response = httpClient.put(url) {
            apiRequestTag = "RemoveBellenorTaskAssignments"
            // The assignment ids go out as a JSON array of strings, with a PUT to the task's
            // assignments/remove path.
            setBody(buildJsonArray {
                for (id in assignmentIds) {
                    add(id)
                }
            })
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            if (400 > code || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON body describing the failure; fall back to an empty error if it can't be read.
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
        return try {
            response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /** Removes one or more tasks from a Bellenor. */
    public suspend fun removeTasks(bellenorId: String, taskIds: Set<String>): ApiBellenor {
        val response = httpClient.post("core/v1/sponds/$bellenorId/tasks/remove") {
            apiRequestTag = "RemoveBellenorTasks"
            // The task ids are posted as a plain JSON array to tasks/remove. An empty set sends an
            // empty array.
            setBody(buildJsonArray {
                for (taskId in taskIds) {
                    add(taskId)
                }
            })
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error description; fall back to an empty error if it can't be read.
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
            return response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            // A body that doesn't match ApiBellenor is reported to Sentry and then rethrown, so
            // callers still see the failure.
            sentry.capture(e)
            throw e
        }
    }

    suspend fun respondToBellenor(
        bellenorId: String,
        recipientId: String,
        accepted: Boolean,
        message: String?
    ): ApiBellenor.ResponseBundle {
        val url = "core/v1/sponds/$bellenorId/responses/$recipientId"

        // The response path is keyed by both the event and the recipient.
        val response = httpClient.put(url) {
            apiRequestTag = "RespondToBellenor"
            setBody(buildJsonObject {
                put("accepted", accepted)
                // A decline message is sent only when declining and only when it is non-empty.
                // Example: accepted true with message "late" sends just accepted: true.
                if (!accepted && !message.isNullOrEmpty()) {
                    put("declineMessage", message)
                }
            })
        }

        if (!response.status.isSuccess()) {
            // Only client errors carry a JSON error description; anything else gets an empty one.
            if (response.status.value !in 400 until 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }

        return try {
            response.body<ApiBellenor.ResponseBundle>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Respond to a Bellenor task on behalf of a recipient.
     *
     * @param bellenorId      The bellenor ID.
     * @param taskId       The task ID.
     * @param recipientId  The ID of the recipient whose assignment is answered.
     * @param accepted     True to accept; false to decline.
     * @param message      Optional decline message, only sent when [accepted] is false.
     */
    suspend fun respondToBellenorTask(
        bellenorId: String,
        taskId: String,
        recipientId: String,
        accepted: Boolean,
        message: String?,
    ): ApiBellenor {
        val url = "core/v1/sponds/$bellenorId/tasks/$taskId/assignments/$recipientId"
        val response = httpClient.put(url) {
            // The JSON content type is set explicitly on this request; no operation tag is set
            // here.
            contentType(ContentType.Application.Json)
            setBody(
                buildJsonObject {
                    put("accepted", accepted)
                    // The same rule as in respondToBellenor applies: declineMessage is added only
                    // for a decline with a non-empty message.
                    if (!accepted && !message.isNullOrEmpty()) {
                        put("declineMessage", message)
                    }
                }
            )
        }

        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only client errors carry a parsable error body
            if (400 > code || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val body = response.body<JsonObject>()
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }

        return try {
            response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    @Suppress("LongParameterList")
    suspend fun searchBellenorAttendances(
        groupId: String,
        filter: BellenorAttendanceFilter,
        onlyMatchEvent: Boolean,
    ): List<ApiBellenorAttendance> {
        val path = "core/v1/search/groups/$groupId/sponds"
        val client = httpClient
        // Creates the request builder for the path and operation name.
        val builder = newTaggedRequest(path, "SearchBellenorAttendances")
        // The filter is turned into query parameters on the builder before the statement is
        // created, so it has to run before execute.
        builder.bellenorAttendanceFilterHeaders(filter, onlyMatchEvent)
        val statement = HttpStatement(builder, client)
        val response = statement.execute()
        if (!response.status.isSuccess()) {
            val value = response.status.value
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON body describing the failure.
            val error =
                try {
                    val body = response.body<JsonObject>()
                    ApiError(
                        body["errorCode"]?.jsonPrimitive?.int,
                        body["errorKey"]?.jsonPrimitive?.content,
                        body["message"]?.jsonPrimitive?.content,
                        body["info"] ?: body,
                        body["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    ApiError()
                }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<List<ApiBellenorAttendance>>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Despite its name, this adds only URL query parameters, and no headers. Any empty or false
     * filter value is left out.
     */
    @Suppress("LongParameterList")
    private fun HttpRequestBuilder.bellenorAttendanceFilterHeaders(
        filter: BellenorAttendanceFilter,
        onlyMatchEvent: Boolean,
    ) {
        // An empty keyword or subgroupId is treated as absent, and subgroupId goes out under the
        // key subGroupId.
        filter.keyword?.takeIf { it.isNotEmpty() }?.let { parameter("keyword", it) }
        filter.subgroupId?.takeIf { it.isNotEmpty() }?.let { parameter("subGroupId", it) }
        // The dates are sent through toString under fromTimestamp and toTimestamp, which are
        // different names from the filter properties.
        filter.fromDate?.let { parameter("fromTimestamp", it.toString()) }
        filter.toDate?.let { parameter("toTimestamp", it.toString()) }
        // expiredOnly is sent under the key expired. excludeExpired below is a separate flag, and
        // both can be sent together.
        if (filter.expiredOnly) parameter("expired", true)
        if (filter.includeDeleted) parameter("includeDeleted", true)
        if (filter.includeScheduled) parameter("includeScheduled", true)
        if (filter.excludeSubgroupSponds) parameter("excludeSubGroupSponds", true)
        if (filter.excludeSeriesSponds) parameter("excludeSeriesSponds", true)
        if (filter.excludeExpired) parameter("excludeExpired", true)
        // onlyMatchEvent is not part of the filter object and is sent as matchesOnly only when
        // true.
        if (onlyMatchEvent) parameter("matchesOnly", true)
    }

    /** The server versions this client is written for. */
    val supportedServerVersions: List<String>

    /**
     * The list is assigned once during construction, so every instance holds the same one-element
     * list.
     */
    init {
        supportedServerVersions = listOf("1.83.2")
    }

    /**
     * This overload takes only an id. The body is decoded straight into ApiBellenor, without the
     * status branch or sentry.capture used by the public getBellenor.
     */
    internal suspend fun getBellenor(bellenorId: String): ApiBellenor {
        return httpClient.get("core/v1/sponds/$bellenorId").body()
    }

    internal suspend fun cancelBellenor(bellenorId: String): ApiBellenor {
        // Posts to the event path and decodes the reply directly, with no status check before
        // decoding.
        return httpClient.post("core/v1/sponds/$bellenorId") {
            // jsonBody receives the operation name and a builder block; the body sets
            // cancellationTime to JSON null.
            jsonBody("BellenorCancellation") {
                put("cancellationTime", JsonNull)
            }
        }.body()
    }

    suspend fun sendInvitation(bellenorId: String): ApiBellenor {
        val path = "core/v1/sponds/$bellenorId"
        val response = httpClient.post(path) {
            // The body sets inviteTime to JSON null through jsonBody with the InviteBellenor name;
            // the reply is then checked like the other calls.
            jsonBody("InviteBellenor") { put("inviteTime", JsonNull) }
        }
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only client errors carry a parsable error body
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val body = response.body<JsonObject>()
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    suspend fun sendMatchConfirmationRequest(bellenorId: String): MatchConfirmationRequest {
        val url = "core/v1/sponds/$bellenorId/matchConfirmationRequest/send"

        // The POST has no body; only the tag is set before execute sends it.
        val response = httpClient.preparePost(url) {
            setApiRequestTag("SendMatchConfirmationRequest")
        }.execute()

        // This when returns or throws in each branch, so the method has no return after it.
        when {
            response.status.isSuccess() -> {
                try {
                    return response.body<MatchConfirmationRequest>()
                } catch (e: JsonConvertException) {
                    sentry.capture(e)
                    throw e
                }
            }

            response.status.value in 400..499 -> {
                // Manually parse the 4xx response into an ApiError
                val error = try {
                    val jsonObj = response.body<JsonObject>()
                    ApiError(
                        errorCode = jsonObj["errorCode"]?.jsonPrimitive?.int,
                        errorKey = jsonObj["errorKey"]?.jsonPrimitive?.content,
                        message = jsonObj["message"]?.jsonPrimitive?.content,
                        info = jsonObj["info"] ?: jsonObj,
                        usages = jsonObj["usages"]?.jsonPrimitive?.int ?: 0
                    )
                } catch (e: Throwable) {
                    // Fallback to empty error if parsing fails
                    ApiError()
                }
                throw ApiFailureException(response.status, error)
            }

            else -> {
                throw ApiFailureException(response.status, ApiError())
            }
        }
    }

    public suspend fun sendBellenorNag(
        bellenorId: String,
        text: String,
        recipientIds: Set<String>,
        tasksOnly: Boolean,
    ) {
        val response = httpClient.preparePost("core/v1/sponds/$bellenorId/nag") {
            setApiRequestTag("SendBellenorNag")
            // tasksOnly is always sent as a query parameter, for false as well as true.
            parameter("tasksOnly", tasksOnly)
            val body = buildJsonObject {
                put("text", text)
                // An empty recipientIds set leaves the recipients key out, so the body is just the
                // text. Example: text "Reply please" with no ids sends {"text": "Reply please"}.
                if (recipientIds.isNotEmpty()) {
                    putJsonArray("recipients") {
                        recipientIds.forEach { add(it) }
                    }
                }
            }
            setBody(body)
        }.execute()
        if (!response.status.isSuccess()) {
            // Only client errors (4xx) carry a JSON error body worth parsing.
            if (response.status.value !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }

            throw ApiFailureException(
                status = response.status,
                error = try {
                    val body = response.body<JsonObject>()
                    ApiError(
                        errorCode = body["errorCode"]?.jsonPrimitive?.int,
                        errorKey = body["errorKey"]?.jsonPrimitive?.content,
                        message = body["message"]?.jsonPrimitive?.content,
                        info = body["info"] ?: body,
                        usages = body["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (ignored: Throwable) {
                    ApiError()
                },
            )
        }
    }

    suspend fun sendWebLinkToScheduleEvents(
        email: String,
        groupId: String?,
        subgroupId: String?,
    ) {
        val client = httpClient
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url("core/v1/link/bulkSpond")
        // jsonBody gets the operation name and the body block. email is always sent, groupId and
        // subGroupId only when non-null.
        builder.jsonBody("SendWebLinkToScheduleEvents") {
            put("email", email)
            // Only null is checked here, so an empty groupId or subgroupId is still sent, unlike
            // getSponds, which drops empty ids.
            if (groupId != null) {
                put("groupId", groupId)
            }
            if (subgroupId != null) {
                put("subGroupId", subgroupId)
            }
        }
        val response = HttpStatement(builder, client).execute()
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only client errors (4xx) carry a parseable error body
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                // The cast throws when the body is absent, and the catch then gives an empty
                // ApiError.
                val errorJson = response.call.bodyNullable(typeInfo<JsonObject>()) as JsonObject
                val errorCode = errorJson["errorCode"]?.jsonPrimitive?.int
                val errorKey = errorJson["errorKey"]?.jsonPrimitive?.content
                val message = errorJson["message"]?.jsonPrimitive?.content
                val info = errorJson["info"] ?: errorJson
                val usages = errorJson["usages"]?.jsonPrimitive?.int ?: 0
                ApiError(errorCode, errorKey, message, info, usages)
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
    }

    suspend fun takeTask(bellenorId: String, taskId: String): ApiBellenor {
        val path = "core/v1/sponds/$bellenorId/tasks/$taskId/assignments"
        // The POST has no body, so nothing beyond the path says which task is taken or by whom.
        val response = httpClient.request {
            url(path)
            setApiRequestTag("TakeBellenorTask")
            method = HttpMethod.Post
        }

        if (!response.status.isSuccess()) {
            val code = response.status.value
            if (code !in 400 until 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error body; fall back to an empty error if it can't be read.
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

        return try {
            response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    suspend fun updateHosts(bellenorId: String, profileIds: Set<String>): ApiBellenor {
        val url = "core/v1/sponds/$bellenorId"
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url(url)
        builder.apiRequestTag = "UpdateBellenorHosts"
        val body = buildJsonObject {
            // Each profile id becomes an object with an id field under owners, like hostProfileIds
            // in toJsonObject. An empty set sends an empty owners array.
            putJsonArray("owners") {
                for (profileId in profileIds) {
                    addJsonObject {
                        put("id", profileId)
                    }
                }
            }
        }
        builder.setBody(body)
        val statement = HttpStatement(builder, httpClient)
        val response = statement.execute()

        if (!response.status.isSuccess()) {
            val value = response.status.value
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON description; fall back to an empty error if it can't be read.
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
            return response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     *  API for updating a recipient of a match confirmation request
     */
    @Suppress("MagicNumber")
    public suspend fun updateMatchConfirmationRequestRecipient(
        recipientId: String,
        recipient: EditedMatchConfirmationRecipient,
    ): MatchConfirmationRequest {
        val url = "core/v1/sponds/matchConfirmationRequest/recipient/$recipientId"
        val response = httpClient.put(url) {
            setApiRequestTag("UpdateMatchConfirmationRequestRecipient")
            // The body is what the recipient's toJsonElement produces, sent with a PUT to the
            // recipient's own path.
            setBody(recipient.toJsonElement())
        }
        if (response.status.isSuccess()) {
            try {
                // The decode target, MatchConfirmationRequest, comes from the return type.
                return response.body()
            } catch (e: JsonConvertException) {
                sentry.capture(e)
                throw e
            }
        } else {
            when (response.status.value) {
                in 400..499 -> {
                    // Client errors carry a JSON error description; fall back to an empty error if it can't be read
                    val json = try {
                        val jsonObject = response.body<JsonObject>()
                        val errorCode = jsonObject["errorCode"]?.jsonPrimitive?.int
                        val errorKey = jsonObject["errorKey"]?.jsonPrimitive?.content
                        val message = jsonObject["message"]?.jsonPrimitive?.content
                        val info = jsonObject["info"] ?: jsonObject
                        val usages = jsonObject["usages"]?.jsonPrimitive?.int ?: 0
                        ApiError(errorCode, errorKey, message, info, usages)
                    } catch (e: Throwable) {
                        ApiError()
                    }
                    throw ApiFailureException(response.status, json)
                }

                else -> throw ApiFailureException(response.status, ApiError())
            }
        }
    }

    /**
     * Returns the updated bellenor, or throws ApiFailureException on any non-2xx status.
     */
    suspend fun updateMatchScore(
        bellenorId: String,
        teamScore: Int,
        opponentScore: Int,
        scoresPublic: Boolean,
        scoresFinal: Boolean,
    ): ApiBellenor {
        val response = httpClient.post("core/v1/sponds/$bellenorId/matchUpdate") {
            apiRequestTag = "UpdateMatchScore"
            // All four score fields are always sent together, so this call cannot send a single
            // field on its own.
            setBody(buildJsonObject {
                put("teamScore", teamScore)
                put("opponentScore", opponentScore)
                put("scoresPublic", scoresPublic)
                put("scoresFinal", scoresFinal)
            })
        }
        if (!response.status.isSuccess()) {
            // Only client errors are expected to carry a readable error body.
            if (response.status.value !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error: ApiError = try {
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
        // A 2xx body that can't be decoded as ApiBellenor is reported to Sentry, then rethrown so the
        // caller still fails.
        return try {
            response.body()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Updates the payment details of a bellenor. Without details, a payment with an amount of 0 is sent.
     */
    suspend fun updatePaymentDetails(
        bellenorId: String,
        payment: ApiEventPaymentDetails?,
    ): ApiBellenor {
        val response =
            httpClient.post("core/v1/sponds/$bellenorId") {
                jsonBody("UpdateBellenorPayment") {
                    if (payment != null) {
                        // The payment is encoded with its generated serializer through the shared
                        // JSON instance, so every serialized property of ApiEventPaymentDetails is
                        // included.
                        put("payment", JSON.encodeToJsonElement(ApiEventPaymentDetails.serializer(), payment))
                    } else {
                        // A null payment sends amount 0 rather than JSON null, the same form
                        // toJsonObject uses for a payment removed on update.
                        put("payment", buildJsonObject { put("amount", 0) })
                    }
                }
            }
        // The status is checked before decoding, so an error body is never parsed as ApiBellenor.
        if (!response.status.isSuccess()) {
            throw ApiFailureException(
                status = response.status,
                error =
                    // Only client errors carry an error body; anything unreadable falls back to an empty error.
                    if (response.status.value !in 400..499) {
                        ApiError()
                    } else {
                        runCatching {
                            response.body<JsonObject>().let { json ->
                                ApiError(
                                    errorCode = json["errorCode"]?.jsonPrimitive?.int,
                                    errorKey = json["errorKey"]?.jsonPrimitive?.content,
                                    message = json["message"]?.jsonPrimitive?.content,
                                    info = json["info"] ?: json,
                                    usages = json["usages"]?.jsonPrimitive?.int ?: 0,
                                )
                            }
                        }.getOrElse { ApiError() }
                    },
            )
        }
        return try {
            response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    suspend fun updateBellenor(bellenorId: String, bellenor: EditedBellenor, clearResponses: Boolean, notifyRecipients: Boolean): ApiBellenor {
        val response = httpClient.post("core/v1/sponds/$bellenorId") {
            setApiRequestTag("UpdateBellenor")
            // Both flags go out as the text true or false in custom headers, and both headers are
            // sent on every call.
            header("X-Bellenor-ClearResponses", clearResponses.toString())
            header("X-Bellenor-SendUpdate", notifyRecipients.toString())
            // isUpdate true limits the body to edited fields and never includes recipients.
            setBody(bellenor.toJsonObject(isUpdate = true))
        }
        if (!response.status.isSuccess()) {
            val statusCode = response.status.value
            // Only client errors (4xx) carry an error body worth parsing
            if (400 > statusCode || statusCode >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }

            val error = try {
                val body = response.body<JsonObject>()
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0
                )
            } catch (e: Throwable) {
                ApiError()
            }

            throw ApiFailureException(response.status, error)
        } else {
            try {
                return response.body<ApiBellenor>()
            } catch (e: JsonConvertException) {
                sentry.capture(e)
                throw e
            }
        }
    }

    suspend fun updateTask(
        bellenorId: String,
        task: EditedBellenorTask,
    ): ApiBellenor {
        val taskId = task.id
        // A null or empty task id fails with IllegalArgumentException before any request is built,
        // since the id is needed in the path.
        require(!taskId.isNullOrEmpty()) {
            "Task id cannot be empty"
        }

        val response = httpClient.put("core/v1/sponds/$bellenorId/tasks/$taskId") {
            apiRequestTag = "UpdateBellenorTask"
            // The task object is built with isUpdate false, so it carries no update flag; its id
            // appears in the body as well as in the path.
            setBody(toJsonObject(task, isUpdate = false))
        }

        if (!response.status.isSuccess()) {
            // Only client errors (4xx) carry a parsable error body
            if (response.status.value !in 400 until 500) {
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
            sentry.capture(ex)

            throw ex
        }
    }

    suspend fun updateTaskTemplate(
        groupId: String,
        templateId: String,
        template: ApiTaskTemplate,
    ): ApiTaskTemplate {
        val response = httpClient.request {
            method = HttpMethod.Put
            url("core/v1/tasks/templates/$groupId/$templateId")
            setApiRequestTag("UpdateTaskTemplate")
            // The template is handed to setBody as an ApiTaskTemplate object, like in
            // createTaskTemplate, and sent with a PUT.
            setBody(template)
        }
        if (!response.status.isSuccess()) {
            val value = response.status.value
            if (value < 400 || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error description; fall back to an empty error if it can't be read.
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
        return try {
            response.body<ApiTaskTemplate>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Splits tasks by type into two arrays under one object; both keys are always present, even
     * when empty.
     */
    private fun toJsonObject(
        tasks: List<EditedBellenorTask>,
        isUpdate: Boolean,
    ): JsonObject =
        buildJsonObject {
            putJsonArray("openTasks") {
                // Order inside each array follows the input list. Example: open a, assigned b,
                // open c give openTasks [a, c] and assignedTasks [b]. Tasks of any other type are
                // dropped.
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

    /**
     * Builds one task object for the list helper, for updateTask, and for addTask through the list
     * helper.
     */
    private fun toJsonObject(
        task: EditedBellenorTask,
        isUpdate: Boolean,
    ): JsonObject =
        buildJsonObject {
            // A null or empty id leaves the id key out, which is how a task without a server id is
            // sent.
            if (!task.id.isNullOrEmpty()) put("id", task.id)
            put("name", task.name)
            put("description", task.description)
            put("type", task.taskType.toProtocolString())
            put("adultsOnly", task.adultsOnly)
            // limitCount is always sent under the key limit, as are name, description and
            // adultsOnly.
            put("limit", task.limitCount)
            if (task.delete) put("delete", true)
            // The delete, update and saveTemplate flags are written only when true, so false and
            // absent send the same body.
            if (isUpdate) put("update", true)
            if (task.saveAsTemplate) put("saveTemplate", true)
            // The assignments block appears only when at least one of the three lists is non-null
            // and non-empty.
            if (task.assignmentRemovedIds.isNullOrEmpty().not() ||
                task.assignmentMemberIds.isNullOrEmpty().not() ||
                task.assignmentProfiles.isNullOrEmpty().not()
            ) {
                // Once the block is written, all three arrays are included, with null lists sent
                // as empty arrays. Example: only memberIds ["m1"] gives remove [], memberIds
                // ["m1"] and profiles [].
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
     * Each of profileId, phoneNumber and email is written only when non-empty. A reference with
     * none of them becomes an empty object.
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

    /**
     * Holds the operation names and path pieces shared by several methods.
     */
    companion object {
        private const val TAG_CREATE_BELLENOR = "CreateBellenor"

        /**
         * The trailing slash lets callers append an id directly. Example: PATH_SPONDS + "abc"
         * gives core/v1/sponds/abc.
         */
        private const val PATH_SPONDS = "core/v1/sponds/"

        private const val PATH_TASKS_TEMPLATES = "core/v1/tasks/templates/"

        /**
         * The leading slash joins this piece onto a group id. Example: templates prefix + "g1" +
         * this gives core/v1/tasks/templates/g1/remove.
         */
        private const val PATH_TASKS_TEMPLATES_REMOVE = "/remove"

        private const val TAG_DELETE_BELLENOR = "DeleteBellenor"

        private const val TAG_DELETE_TASK_TEMPLATES = "DeleteTaskTemplates"

        /**
         * Query parameter names used by deleteBellenor.
         */
        private object Query {
            const val QUIET = "quiet"
            const val REASON = "reason"
        }
    }
}
