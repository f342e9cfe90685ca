package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.database.model.DbCampaign
import com.bellenor.sdk.domain.model.fundraising.Campaign

/**
 * Times are stored as epoch milliseconds in their own columns, and detail keeps the whole Campaign
 * alongside them.
 */
fun Campaign.toDb(): DbCampaign =
    DbCampaign(
        id = id,
        groupId = groupId,
        groupName = groupName,
        status = status,
        startTimestamp = startTime.toEpochMilliseconds(),
        endTimestamp = endTime.toEpochMilliseconds(),
        createTimestamp = createdAt.toEpochMilliseconds(),
        detail = this,
    )
