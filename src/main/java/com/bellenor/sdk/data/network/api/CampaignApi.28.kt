package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignPayoutAccount
import com.bellenor.sdk.domain.model.fundraising.CampaignType
import com.bellenor.sdk.domain.model.fundraising.EditedCampaign
import com.bellenor.sdk.util.json.JSON
import com.bellenor.sdk.util.json.JsonConvertible
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put

class CampaignApi internal constructor(
) : Api() {

    companion object {

        // Collections of JsonConvertible become arrays, JsonConvertible values encode themselves,
        // anything else goes through the shared JSON serializer.
        private inline fun <reified T> JsonObjectBuilder.putEncoded(key: String, value: T) {
            val element = when {
                // An empty collection becomes [] directly, so its element type never reaches the
                // shared serializer.
                value is Collection<*> && value.isEmpty() -> JsonArray(emptyList())
                // Once any element is JsonConvertible, every element is cast to it, so a mixed
                // collection throws ClassCastException.
                value is Collection<*> && value.any { it is JsonConvertible } -> buildJsonArray {
                    value.forEach { add((it as JsonConvertible).toJsonElement()) }
                }
                value == null -> JsonNull
                value is JsonConvertible -> value.toJsonElement()
                else -> JSON.encodeToJsonElement(value)
            }
            put(key, element)
        }

        /**
         * Only fields marked changed are written, so the object is a partial update. A changed but
         * null type, startDate, payoutAccount or prize is left out, so those fields cannot be
         * cleared here. Other plain fields send an explicit null.
         */
        private fun EditedCampaign.toJsonObject() = buildJsonObject {
            if (isChanged(EditedCampaign::type) && type != null) putEncoded<CampaignType?>("type", type)
            if (isChanged(EditedCampaign::groupId)) put("groupId", groupId)
            if (isChanged(EditedCampaign::groupName)) put("groupName", groupName)
            if (isChanged(EditedCampaign::description)) put("description", description)
            // A changed activity that is null or empty is left out.
            if (isChanged(EditedCampaign::activity)) activity?.takeIf { it.isNotEmpty() }?.let { put("activity", it) }
            if (isChanged(EditedCampaign::startDate) && startDate != null) putEncoded<LocalDate?>("startDate", startDate)
            if (isChanged(EditedCampaign::salesCountGoal)) put("salesCountGoal", salesCountGoal)
            if (isChanged(EditedCampaign::salesPriceGoal)) put("salesPriceGoal", salesPriceGoal)
            if (isChanged(EditedCampaign::payoutAccount) && payoutAccount != null) {
                putEncoded<CampaignPayoutAccount?>("payoutAccount", payoutAccount)
            }
            if (isChanged(EditedCampaign::prize) && prize != null) putEncoded<Campaign.Prize?>("prize", prize)
            if (isChanged(EditedCampaign::participantIds)) putEncoded("participantIds", participantIds)
            // template, theme and promotion are sent as an object holding only their id or code,
            // or as JSON null when cleared.
            if (isChanged(EditedCampaign::template)) put(
                "template",
                template?.let {
                    buildJsonObject {
                        put("id", it.id)
                    }
                } ?: JsonNull,
            )
            if (isChanged(EditedCampaign::theme)) put(
                "theme",
                theme?.let {
                    buildJsonObject {
                        put("id", it.id)
                    }
                } ?: JsonNull,
            )
            if (isChanged(EditedCampaign::promotion)) put(
                "promotion",
                promotion?.let {
                    buildJsonObject {
                        put("code", it.code)
                    }
                } ?: JsonNull,
            )
        }

    }
}
