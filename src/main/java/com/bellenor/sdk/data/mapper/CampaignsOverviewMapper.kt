package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.database.model.DbCampaignsOverview
import com.bellenor.sdk.domain.model.fundraising.CampaignsOverview

fun CampaignsOverview.toDb(id: String): DbCampaignsOverview =
    DbCampaignsOverview(
        id = id,
        activeCampaigns = activeCampaigns,
        pastCampaigns = pastCampaigns,
        upcomingCampaigns = upcomingCampaigns,
        pendingCampaigns = pendingCampaigns,
    )

fun DbCampaignsOverview.toDomain(): CampaignsOverview =
    CampaignsOverview(
        activeCampaigns = activeCampaigns,
        pastCampaigns = pastCampaigns,
        upcomingCampaigns = upcomingCampaigns,
        pendingCampaigns = pendingCampaigns,
    )
