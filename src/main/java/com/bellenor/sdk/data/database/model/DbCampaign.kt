/*
 * Stores one campaign per id as a Room table row, with its group, status and timestamps beside an
 * optional full Campaign detail.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignStatus

@Entity
data class DbCampaign(
    @PrimaryKey val id: String,
    val groupId: String?,
    val groupName: String?,
    val status: CampaignStatus,
    val startTimestamp: Long,
    val endTimestamp: Long,
    val createTimestamp: Long,
    val detail: Campaign?,
)
