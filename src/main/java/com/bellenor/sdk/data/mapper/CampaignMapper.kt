package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.database.model.DbCampaign
import com.bellenor.sdk.domain.model.fundraising.Campaign

/**
 * Times are stored as epoch milliseconds in their own columns, and raw keeps the whole Campaign
 * alongside them.
 */
fun Campaign.toDb(): DbCampaign =
    DbCampaign(
        id = id,
        groupId = groupId,
        groupName = groupName,
        status = status,
        startTime = startTime.toEpochMilliseconds(),
        endTime = endTime.toEpochMilliseconds(),
        createdAt = createdAt.toEpochMilliseconds(),
        raw = this,
    )
