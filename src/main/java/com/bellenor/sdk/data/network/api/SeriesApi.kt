/*
 * Sends a recurring series's create, read, split, delete, host, respondent, mute and
 * payment-details requests through the inherited httpGet, httpPost, httpPut and httpDelete
 * helpers, each given a tag and a path under core/v1/series. The private EditedSeries.toJsonObject
 * builds the body for create and split: a full body on create, and only the changed fields on
 * split. Host and respondent changes share the add and remove endpoints, and idsBody builds their
 * bodies. Split sends its two flags as headers, not in the body.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.mapper.toJsonObject
import com.bellenor.sdk.data.network.model.payment.ApiEventPaymentDetails
import com.bellenor.sdk.data.network.model.series.ApiSeries
import com.bellenor.sdk.domain.model.series.EditedSeries
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Recurring series of sponds: create, read, split, delete, hosts and respondents, mute.
 */
class SeriesApi(httpClient: HttpClient) : Api(httpClient) {

    // Builds the JSON body of an edited series: on create every field is written, on split only
    // the fields that have changed.
    private fun EditedSeries.toJsonObject(isUpdate: Boolean): JsonObject = buildJsonObject {
        // These fields are written only on create, so a split never sends group, interval, time
        // zone, subgroups or respondents, even if they were edited.
        if (!isUpdate) {
            put("groupId", groupId)
            put("interval", interval.name)
            put("timeZone", timeZone)
            put("inviteMuted", inviteMuted)
            put("autoAccept", autoAccept)
            putJsonArray("subGroupIds") { subgroupIds.forEach { add(it) } }
            putJsonArray("respondents") { respondentIds.forEach { add(it) } }
        }
        // Each later field is written on create, or on split when isChanged reports that property.
        // A null lastStart is written as JSON null, unlike location, which is left out on create.
        if (!isUpdate || isChanged(EditedSeries::startTime)) put("startTime", startTime.toString())
        if (!isUpdate || isChanged(EditedSeries::lastStart)) put("lastStart", lastStart?.toString())
        if (!isUpdate || isChanged(EditedSeries::heading)) put("heading", heading)
        if (!isUpdate || isChanged(EditedSeries::description)) put("description", description)
        if (!isUpdate || isChanged(EditedSeries::picture)) put("picture", picture)
        if (!isUpdate || isChanged(EditedSeries::duration)) put("duration", duration)
        if (!isUpdate || isChanged(EditedSeries::inviteOffset)) put("inviteOffset", inviteOffset)
        // deadlineOffset is sent under the key "rsvpOffset".
        if (!isUpdate || isChanged(EditedSeries::deadlineOffset)) put("rsvpOffset", deadlineOffset)
        if (!isUpdate || isChanged(EditedSeries::meetupPrior)) put("meetupPrior", meetupPrior)
        if (!isUpdate || isChanged(EditedSeries::maxAccepted)) put("maxAccepted", maxAccepted)
        if (!isUpdate || isChanged(EditedSeries::participantsHidden)) put("participantsHidden", participantsHidden)
        if (!isUpdate || isChanged(EditedSeries::commentsDisabled)) put("commentsDisabled", commentsDisabled)
        // Enums go out by name, except visibility, which is mapped through toProtocol.
        if (!isUpdate || isChanged(EditedSeries::autoReminderType)) put("autoReminderType", autoReminderType.name)
        if (!isUpdate || isChanged(EditedSeries::visibility)) put("visibility", visibility.toProtocol())
        if (!isUpdate || isChanged(EditedSeries::location)) {
            // Copying to a local lets the null check smart-cast the property.
            val location = location
            // On create a null location is left out; on split a removed one is sent as JSON null.
            if (location != null) {
                put("location", location.toJsonObject())
            } else if (isUpdate) {
                put("location", JsonNull)
            }
        }
        if (!isUpdate || isChanged(EditedSeries::payment)) {
            val payment = payment
            // A removed payment is sent as {"amount": 0} on split and left out on create.
            if (payment != null && payment.isValid()) {
                // A payment that is present but fails isValid is treated like a missing one: it is
                // left out on create and sent as {"amount": 0} on split.
                putJsonObject("payment") {
                    put("accountId", payment.accountId)
                    put("accountName", payment.accountName)
                    put("provider", payment.provider)
                    put("currency", payment.currency)
                    put("amount", payment.amount)
                    put("total", payment.total)
                    put("payerPaysFee", payment.isPayerPaysFee)
                }
            } else if (isUpdate) {
                putJsonObject("payment") { put("amount", 0) }
            }
        }
        // Hosts are sent under the key "ownerIds", the same key addHosts and removeHosts use.
        if (!isUpdate || isChanged(EditedSeries::hostProfileIds)) {
            putJsonArray("ownerIds") { hostProfileIds.forEach { add(it) } }
        }
    }

    suspend fun createSeries(series: EditedSeries): ApiSeries =
        httpPost("CreateSeries", "core/v1/series") {
            // Both create and split ask for includeSponds=true as a query parameter.
            parameter("includeSponds", true)
            setBody(series.toJsonObject(isUpdate = false))
        }

    suspend fun getSeries(seriesId: String): ApiSeries =
        httpGet("GetSeries", "core/v1/series/$seriesId")

    /**
     * Creates a new series from [ordinal] on, carrying the changed fields of [series].
     */
    suspend fun splitSeries(
        seriesId: String,
        ordinal: Int,
        clearResponse: Boolean,
        notifyRecipients: Boolean,
        series: EditedSeries,
    ): ApiSeries =
        httpPost("SplitSeries", "core/v1/series/$seriesId/split") {
            // The booleans travel as the header strings "true" or "false".
            header("X-Bellenor-ClearResponses", clearResponse.toString())
            header("X-Bellenor-SendUpdate", notifyRecipients.toString())
            parameter("includeSponds", true)
            // ordinal is merged into the changed-fields body. For example, ordinal 5 with only
            // heading changed gives {"heading": ..., "ordinal": 5}. The builder never writes
            // "ordinal", so nothing is overwritten.
            setBody(JsonObject(series.toJsonObject(isUpdate = true) + ("ordinal" to JsonPrimitive(ordinal))))
        }

    /**
     * Deletes the sponds of the series from [fromOrdinal] on; a null or empty reason is not sent.
     */
    suspend fun deleteSeries(seriesId: String, fromOrdinal: Int, quiet: Boolean, reason: String?): Unit =
        httpDelete("DeleteSeries", "core/v1/series/$seriesId") {
            parameter("fromOrdinal", fromOrdinal)
            parameter("quiet", quiet)
            // A reason of "" or null sends no deleteReason, while fromOrdinal and quiet are always
            // sent.
            if (!reason.isNullOrEmpty()) parameter("deleteReason", reason)
        }

    /**
     * Hosts and respondents use the same add and remove paths, and only the body key ("ownerIds"
     * or "memberIds") tells them apart.
     */
    suspend fun addHosts(seriesId: String, ordinal: Int, profileIds: Set<String>): Unit =
        httpPost("AddSeriesHosts", "core/v1/series/$seriesId/respondents/add") {
            setBody(idsBody(ordinal, "ownerIds", profileIds))
        }

    suspend fun removeHosts(seriesId: String, ordinal: Int, profileIds: Set<String>): Unit =
        httpPost("RemoveSeriesHosts", "core/v1/series/$seriesId/respondents/remove") {
            setBody(idsBody(ordinal, "ownerIds", profileIds))
        }

    suspend fun addRespondents(seriesId: String, ordinal: Int, memberIds: Set<String>): Unit =
        httpPost("AddSeriesRespondents", "core/v1/series/$seriesId/respondents/add") {
            setBody(idsBody(ordinal, "memberIds", memberIds))
        }

    suspend fun removeRespondents(seriesId: String, ordinal: Int, memberIds: Set<String>): Unit =
        httpPost("RemoveSeriesRespondents", "core/v1/series/$seriesId/respondents/remove") {
            setBody(idsBody(ordinal, "memberIds", memberIds))
        }

    /**
     * Muting sends a PUT with an empty object; unmuting a DELETE without a body.
     */
    suspend fun muteSeries(seriesId: String, muted: Boolean) {
        val path = "core/v1/series/$seriesId/muteInvite"
        if (muted) {
            // The type argument is given explicitly because no result is read, and the empty
            // object is still sent as a body.
            httpPut<Unit>("MuteSeries", path) { setBody(JsonObject(emptyMap())) }
        } else {
            httpDelete<Unit>("MuteSeries", path)
        }
    }

    suspend fun getPaymentDetails(seriesId: String): ApiEventPaymentDetails =
        httpGet("GetSeriesPayment", "core/v1/series/$seriesId/paymentDetails")

    /**
     * Builds the body for the host and respondent calls. For example, ordinal 3, key "memberIds"
     * and ids {"a","b"} give {"fromOrdinal":3,"memberIds":["a","b"]}. An empty set gives an empty
     * array, and ids keep the set's iteration order.
     */
    private fun idsBody(ordinal: Int, key: String, ids: Set<String>): JsonObject = buildJsonObject {
        put("fromOrdinal", ordinal)
        putJsonArray(key) { ids.forEach { add(it) } }
    }
}
