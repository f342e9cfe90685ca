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

class BellenorApi(httpClient: HttpClient) : Api(httpClient) {
    // Builds the JSON body for an edited Bellenor: on create every field is written,
    // on update only the fields that have changed.
    private fun EditedBellenor.toJsonObject(isUpdate: Boolean): JsonObject = buildJsonObject {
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
        // On create a null value is left out. Once it has changed on update, null is written as
        // JSON null.
        if ((!isUpdate && inviteTime != null) || changed(EditedBellenor::inviteTime)) {
            put("inviteTime", inviteTime?.toString())
        }
        if ((!isUpdate && deadline != null) || changed(EditedBellenor::deadline)) {
            put("rsvpDate", deadline?.toString())
        }
        if (!isUpdate || changed(EditedBellenor::visibility)) {
            put("visibility", visibility.toProtocol())
        }
        if (!isUpdate || changed(EditedBellenor::autoReminderType)) {
            put("autoReminderType", autoReminderType.name)
        }
        // On create an empty description is omitted. On update it is sent whenever it changed,
        // even when empty.
        if ((!isUpdate && description.isNotEmpty()) || changed(EditedBellenor::description)) {
            put("description", description)
        }
        if ((!isUpdate && !picture.isNullOrEmpty()) || changed(EditedBellenor::picture)) {
            // A null picture falls back to a string starting with "http", so clearing the picture
            // on update writes JSON null. A non-null value that does not start with "http" is
            // never sent, even when changed.
            if ((picture ?: "https://").startsWith("http")) {
                put("picture", picture)
            }
        }
        if (!isUpdate || changed(EditedBellenor::availabilityRequestId)) {
            // A null or empty id is never sent, even when it changed on update.
            availabilityRequestId?.let {
                if (it.isNotEmpty()) {
                    put("availabilityRequestId", availabilityRequestId)
                }
            }
        }
        // Recipients are written only on create. "groupMembers" is always present and is empty
        // when there are no member ids. "subGroups", "profiles" and "guardians" are left out when
        // null or empty.
        if (!isUpdate) {
            // This local copy lets the compiler smart-cast the property inside the builder lambdas
            // below.
            val recipients = recipients
            putJsonObject("recipients") {
                putJsonObject("group") {
                    put("id", groupId)
                    if (recipients?.subgroupIds?.isNotEmpty() == true) {
                        putJsonArray("subGroups") {
                            for (i in recipients.subgroupIds) {
                                addJsonObject { put("id", i) }
                            }
                        }
                    }
                }
                putJsonArray("groupMembers") {
                    recipients?.memberIds?.let {
                        for (j in it) {
                            add(j)
                        }
                    }
                }
                if (recipients?.profiles?.isEmpty() == false) {
                    putJsonArray("profiles") {
                        for (i in recipients.profiles) {
                            add(i.toJsonObject())
                        }
                    }
                }
                if (recipients?.guardians?.isEmpty() == false) {
                    putJsonArray("guardians") {
                        for (i in recipients.guardians) {
                            add(i.toJsonObject())
                        }
                    }
                }
            }
        }
        if (!isUpdate || changed(EditedBellenor::location)) {
            val location = location
            // On create a null location is left out. On update a removed location is sent as JSON
            // null.
            if (location != null) {
                put("location", location.toJsonObject())
            } else if (isUpdate) {
                put("location", JsonNull)
            }
        }
        if ((!isUpdate && attachments.isNotEmpty()) || changed(EditedBellenor::attachments)) {
            val multimediaArray: JsonArray = buildJsonArray {
                for (attachment in attachments) {
                    val jsonObject: JsonObject
                    // An attachment with an empty id is sent with its title, media and types. One
                    // with an id carries only its id and title.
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

        if (!isUpdate || changed(EditedBellenor::payment)) {
            val payment = payment
            // A non-null payment that fails isValid() is never sent. On update, a removed payment
            // is sent as {"amount": 0} rather than JSON null. On create, a null payment is left
            // out.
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
        if ((!isUpdate && tasks.isNotEmpty()) || changed(EditedBellenor::tasks)) {
            // Tasks are built with the same create and update rule, so on update only their
            // changes are sent.
            put("tasks", tasks.toJsonObject(isUpdate))
        }
        if ((!isUpdate && matchInfo != null) || changed(EditedBellenor::matchInfo)) {
            val matchInfo = matchInfo
            // On create a null match info is left out. On update a removed one is sent as JSON
            // null.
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

    private fun EditedBellenor.changed(field: KProperty<*>): Boolean = isChanged(field)
}
