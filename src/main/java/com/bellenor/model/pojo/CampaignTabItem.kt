/*
 * Turns Gson JSON trees into campaign tab items, each pairing an id and box type with its
 * CampaignBoxData. One lazily built Gson instance, with adapters for four enum model types, serves
 * both single-item and list parsing.
 */
package com.bellenor.model.pojo

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.bellenor.model.CampaignBoxButtonLayout
import com.bellenor.model.CampaignBoxImageScaling
import com.bellenor.model.CampaignBoxMediaType
import com.bellenor.model.CampaignBoxType
import com.bellenor.model.pojo.campaign.CampaignTemplate
import java.io.Serializable

data class CampaignTabItem(val id: String, val type: CampaignBoxType, val typeData: CampaignBoxData) : Serializable {
    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy ignore it.
     */
    var template: CampaignTemplate? = null

    companion object {
        private val gson: Gson by lazy {
            GsonBuilder()
                .registerTypeAdapter(CampaignBoxType::class.java, CampaignBoxType.GsonTypeAdapter())
                .registerTypeAdapter(CampaignBoxMediaType::class.java, CampaignBoxMediaType.GsonTypeAdapter())
                .registerTypeAdapter(CampaignBoxImageScaling::class.java, CampaignBoxImageScaling.GsonTypeAdapter())
                .registerTypeAdapter(CampaignBoxButtonLayout::class.java, CampaignBoxButtonLayout.GsonTypeAdapter()).create()
        }

        fun toEntity(json: JsonElement): CampaignTabItem {
            return gson.fromJson(json, CampaignTabItem::class.java)
        }

        fun toEntityArray(json: JsonElement): List<CampaignTabItem> {
            // The anonymous TypeToken keeps the List element type at runtime, so Gson builds
            // CampaignTabItem objects rather than maps.
            return gson.fromJson(json, object : TypeToken<List<CampaignTabItem>>() {}.type)
        }
    }
}
