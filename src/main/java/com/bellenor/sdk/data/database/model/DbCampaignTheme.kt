/*
 * Stores each campaign theme by id with its preview strings, image and full detail; templateId is
 * indexed so a template's themes are found without scanning every row.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.fundraising.CampaignTheme

@Entity(indices = [Index("templateId")])
data class DbCampaignTheme(
    @PrimaryKey val id: String,
    val preview: String,
    val previewUrl: String,
    val themeImage: String,
    val templateId: String,
    val detail: CampaignTheme,
)
