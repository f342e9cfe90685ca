/*
 * Converts fundraising models to JSON text for Room. A campaign whose JSON is too large is saved
 * in LargeTextStore under a key built from the campaign id, and the column holds the prefixed key;
 * stringToCampaign resolves that key before decoding. The template, theme and home-section
 * converters are plain non-null JSON round trips that throw on malformed text.
 */
package com.bellenor.sdk.data.database.converter

import androidx.room.TypeConverter
import com.bellenor.sdk.data.filestore.LargeTextStore
import com.bellenor.sdk.data.network.model.fundraising.ApiFrcHomeSection
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.model.fundraising.CampaignTheme
import com.bellenor.sdk.util.json.JSON
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * This must match the literal prefix that campaignToString writes, or stored keys would be decoded
 * as JSON.
 */
private const val LARGE_TEXT_PREFIX = "large_text:"
/**
 * 262144 bytes, compared against the JSON length doubled, so campaigns longer than 131072 chars go
 * to the store.
 */
private const val MAX_INLINE_TEXT_SIZE = 262144

internal class FrcConverters {

    @TypeConverter
    fun campaignTemplateToString(value: CampaignTemplate): String = JSON.encodeToString(value)

    @TypeConverter
    fun campaignThemeToString(value: CampaignTheme): String = JSON.encodeToString(value)

    @TypeConverter
    fun campaignToString(value: Campaign?): String? = value?.let { campaign ->
        val json = JSON.encodeToString(campaign)

        // Oversized campaigns are kept in LargeTextStore; the inline JSON is kept if storing fails
        if (json.length * 2L > MAX_INLINE_TEXT_SIZE) {
            // The key depends on the id, not the content, so a later write of the same campaign
            // replaces the earlier stored text.
            val key = "campaign/" + campaign.id
            if (LargeTextStore.put(key, json)) {
                "large_text:$key"
            } else {
                // If put fails, the whole JSON stays inline, so the row is still written, only
                // larger.
                json
            }
        } else {
            json
        }
    }

    @TypeConverter
    fun dbFrcHomeSectionDetailTemplateToString(value: ApiFrcHomeSection): String = JSON.encodeToString(value)

    @TypeConverter
    fun stringToCampaign(value: String?): Campaign? = value?.takeIf { it.isNotEmpty() }?.let { str ->
        val text = if (str.startsWith(LARGE_TEXT_PREFIX)) {
            LargeTextStore.get(str.removePrefix(LARGE_TEXT_PREFIX)) ?: return null
        } else {
            str
        }
        runCatching {
            // Returns the result of Campaign.sorted(), not the decoded value unchanged; a missing
            // store entry or bad JSON gives null.
            JSON.decodeFromString<Campaign>(text).sorted()
        }.getOrNull()
    }

    /**
     * Non-null and uncaught, so malformed JSON throws out of the read.
     */
    @TypeConverter
    fun stringToCampaignTemplate(value: String): CampaignTemplate = JSON.decodeFromString(value)

    @TypeConverter
    fun stringToCampaignTheme(value: String): CampaignTheme = JSON.decodeFromString(value)

    @TypeConverter
    fun stringToDbFrcHomeSectionDetail(value: String): ApiFrcHomeSection = JSON.decodeFromString(value)

}
