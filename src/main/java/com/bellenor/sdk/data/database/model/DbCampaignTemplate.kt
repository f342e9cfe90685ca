/*
 * Stores each campaign template by id with its full detail; countryCode is indexed so lookups on
 * it avoid scanning the whole table.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate

@Entity(indices = [Index("countryCode")])
data class DbCampaignTemplate(
    @PrimaryKey val id: String,
    val countryCode: String,
    val detail: CampaignTemplate,
)
